/*
 * Implements the pay result contract's Model with an empty body and makes no requests itself.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.PayResultContacts;

public class PayResultModel implements PayResultContacts.Model {


}
