/*
 * Top-level payload of MainModel.getHomePageInfo: rolling images, menu entries and one
 * HomepageModule. The setters store the given lists by reference, so changing a list obtained from
 * a getter changes this bean's state too.
 */
package com.torlarex.market.net.bean.home;

import java.util.List;

public class HomePageBean {
    private List<RollingImage> rollingImages;
    private List<HomePageMenu> menuList;
    /**
     * A single module object, unlike the two lists; MainModel.getModuleGroup returns
     * HomepageModule items as an array instead.
     */
    private HomepageModule homepageModule;

    public List<RollingImage> getRollingImages() {
        return rollingImages;
    }

    public void setRollingImages(List<RollingImage> rollingImages) {
        this.rollingImages = rollingImages;
    }

    public List<HomePageMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<HomePageMenu> menuList) {
        this.menuList = menuList;
    }

    public HomepageModule getHomepageModule() {
        return homepageModule;
    }

    public void setHomepageModule(HomepageModule homepageModule) {
        this.homepageModule = homepageModule;
    }


}
