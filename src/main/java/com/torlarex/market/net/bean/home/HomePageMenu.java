/*
 * Describes one home menu button: an image, a label, an action type and a category id used by that
 * action.
 */
package com.torlarex.market.net.bean.home;

/**
 * Home menu entry. menuType 1 opens goodsCategoryId on the Sort tab.
 */
public class HomePageMenu {

    private String menuImage;
    private String menuName;
    /**
     * Boxed; test it with Integer.valueOf(1).equals(menuType) or check for null first, since
     * unboxing null throws.
     */
    private Integer menuType;
    /**
     * May be null; nothing here requires it to be set when menuType is 1.
     */
    private Long goodsCategoryId;

    public String getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Integer getMenuType() {
        return menuType;
    }

    public void setMenuType(Integer menuType) {
        this.menuType = menuType;
    }

    public Long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(Long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }
}
