/*
 * Holds the logged-in customer's ids, account category, shop, phone, binding flag, face and
 * nickname, each behind a getter and setter.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

/**
 * Logged-in customer. alias is the customer id. Serializable, as it travels in an Intent.
 */
public class CustomerBean implements Serializable {

    /**
     * alias is a boxed Long, so a bean without an alias returns null.
     */
    private Long alias;
    /**
     * Category codes are not defined in this class.
     */
    private Integer accountCategory;
    private Long shopId;
    private String phoneNo;
    /**
     * This is a Boolean, so unboxing it in an if throws when it is null; test it with
     * Boolean.TRUE.equals instead.
     */
    private Boolean bindingFlag;
    private String face;
    private String nickname;
    /**
     * infoId is a String while alias is a Long, so the two are not interchangeable.
     */
    private String infoId;

    public Long getAlias() {
        return alias;
    }

    public void setAlias(Long alias) {
        this.alias = alias;
    }

    public Integer getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(Integer accountCategory) {
        this.accountCategory = accountCategory;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Boolean getBindingFlag() {
        return bindingFlag;
    }

    public void setBindingFlag(Boolean bindingFlag) {
        this.bindingFlag = bindingFlag;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
