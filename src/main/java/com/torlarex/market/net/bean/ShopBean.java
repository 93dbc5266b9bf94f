/*
 * Holds only a shop's name, read and written directly.
 */
package com.torlarex.market.net.bean;

/**
 * A pickup shop.
 */
public class ShopBean {

    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
