/*
 * Empty AMapSearchContacts.Model implementation that adds no calls of its own.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.AMapSearchContacts;

public class AMapSearchModel implements AMapSearchContacts.Model {
}
