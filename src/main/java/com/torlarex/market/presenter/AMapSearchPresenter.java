/*
 * Presenter for the map search screen that only holds an AMapSearchModel instance and defines no
 * requests of its own.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.AMapSearchContacts;
import com.torlarex.market.net.model.AMapSearchModel;

public class AMapSearchPresenter extends BasePresenter<AMapSearchContacts.View> implements AMapSearchContacts.Presenter {
    private AMapSearchContacts.Model model = new AMapSearchModel();
}
