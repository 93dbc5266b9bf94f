/*
 * Implements the balance contract's Model with an empty body and makes no requests itself.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyBalanceContacts;

public class MyBalanceModel implements MyBalanceContacts.Model {
}
