package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SettingAboutContacts;

/**
 * Declares no calls of its own; it exists only for the contract.
 */
public class SettingAboutModel implements SettingAboutContacts.Model {
}
