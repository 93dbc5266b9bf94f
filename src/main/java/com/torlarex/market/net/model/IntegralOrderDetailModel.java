/*
 * Empty IntegralOrderDetailContacts.Model implementation that adds no calls of its own.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.IntegralOrderDetailContacts;

public class IntegralOrderDetailModel implements IntegralOrderDetailContacts.Model {
}
