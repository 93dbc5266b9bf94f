package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.VersionEditionBean;
import com.torlarex.market.net.bean.home.HomePageBean;
import com.torlarex.market.net.bean.home.HomepageModule;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract for the home page: store lookup, page content, modules and version check.
 */
public interface MainContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        /**
         * Receives the store id found by getStoreByLocation. Later home-page calls depend on it.
         */
        void updateShop(Long storeId);

        void updateView(HomePageBean homePageBean);

        void updateCartShoppingSuccess();

        void showModuleList(List<HomepageModule> moduleList);

        void getVersionSuccess(VersionEditionBean versionEditionBean);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getStoreByLocation();

        /**
         * The Model call needs a store id and the module group name, while this method takes only
         * the module group name. The presenter must supply the store id.
         */
        void getHomePageInfo(String moduleGroupName);

        void updateShoppintCart(JSONObject cart);

        /**
         * The Model call is keyed by store id.
         */
        void getModuleGroup();
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Long>> getStoreByLocation();

        Flowable<BaseObjectBean<HomePageBean>> getHomePageInfo(Long storeId, String moduleGroupName);

        Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject cart);

        Flowable<BaseArrayBean<HomepageModule>> getModuleGroup(Long storeId);

        /**
         * Has no Presenter counterpart. Its result is delivered through View.getVersionSuccess.
         */
        Flowable<BaseObjectBean<VersionEditionBean>> getVersionEdition();
    }
}
