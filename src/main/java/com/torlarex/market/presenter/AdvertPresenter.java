/*
 * Presenter for the advert screen; it only creates an AdvertModel and defines no methods that use
 * it.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.AdvertContacts;
import com.torlarex.market.net.model.AdvertModel;

public class AdvertPresenter extends BasePresenter<AdvertContacts.View> implements AdvertContacts.Presenter {
    private AdvertContacts.Model model = new AdvertModel();

}
