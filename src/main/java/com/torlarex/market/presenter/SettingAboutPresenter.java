/*
 * A presenter for the settings about view that holds a SettingAboutModel instance and declares no
 * methods of its own.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SettingAboutContacts;
import com.torlarex.market.net.model.SettingAboutModel;

public class SettingAboutPresenter extends BasePresenter<SettingAboutContacts.View> implements SettingAboutContacts.Presenter {
    private SettingAboutContacts.Model model = new SettingAboutModel();



}
