package com.torlarex.market.net.bean;

import java.util.List;

/**
 * Delivery choices for a points order; a null or empty shopList means home delivery only.
 */
public class IntegralDeliveryInfo {

    private AddressBean address;
    private List<ShopBean> shopList;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ShopBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopBean> shopList) {
        this.shopList = shopList;
    }
}
