/*
 * Presenter for an order detail view that holds a model but sends no requests.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.IntegralOrderDetailContacts;
import com.torlarex.market.net.model.IntegralOrderDetailModel;

public class IntegralOrderDetailPresenter extends BasePresenter<IntegralOrderDetailContacts.View> implements IntegralOrderDetailContacts.Presenter {

    /**
     * Created with the presenter; no method here calls it.
     */
    private IntegralOrderDetailContacts.Model model=new IntegralOrderDetailModel();


}
