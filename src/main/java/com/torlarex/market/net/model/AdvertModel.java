/*
 * Empty AdvertContacts.Model implementation that adds no calls of its own.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.AdvertContacts;

public class AdvertModel implements AdvertContacts.Model {
}
