/*
 * Fetches the user's profile, fills null fields with defaults, caches the profile in SPUtil and
 * shows it on the attached view.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MineContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MineModel;
import com.torlarex.market.uitils.SPUtil;

public class MinePresenter extends BasePresenter<MineContacts.View> implements MineContacts.Presenter {

    private MineContacts.Model model=new MineModel();

    @Override
    public void getMineInfo() {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getMineInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        // A null face or birthday becomes an empty string, and a null gender
                        // becomes -1, before saving, so the stored values and the view never get
                        // null for these three. For example, a profile with only a nickname is
                        // stored with face "", birthday "" and gender -1.
                        if(bean.getData().getFace()==null){
                            bean.getData().setFace("");
                        }
                        if(bean.getData().getBirthday()==null){
                            bean.getData().setBirthday("");
                        }
                        if(bean.getData().getGender()==null){
                            bean.getData().setGender(-1);
                        }
                        SPUtil.getInstance().saveData("face",bean.getData().getFace());
                        SPUtil.getInstance().saveData("birthday",bean.getData().getBirthday());
                        SPUtil.getInstance().saveData("gender",bean.getData().getGender());
                        // nickname is saved as returned, with no null default.
                        SPUtil.getInstance().saveData("nickname",bean.getData().getNickname());
                        mView.updateMineInfoView(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
