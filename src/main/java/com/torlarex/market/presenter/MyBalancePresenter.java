/*
 * Presenter for the balance screen; as shown it only creates its MyBalanceModel and issues no
 * requests.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyBalanceContacts;
import com.torlarex.market.net.model.MyBalanceModel;

public class MyBalancePresenter extends BasePresenter<MyBalanceContacts.View> implements MyBalanceContacts.Presenter {

    private MyBalanceContacts.Model model = new MyBalanceModel();
}
