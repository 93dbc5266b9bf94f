/*
 * A presenter for the pay result view that creates a PayResultModel and declares no methods of its
 * own.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.PayResultContacts;
import com.torlarex.market.net.model.PayResultModel;

public class PayResultPresenter extends BasePresenter<PayResultContacts.View> implements PayResultContacts.Presenter {
    private PayResultContacts.Model model = new PayResultModel();

}
