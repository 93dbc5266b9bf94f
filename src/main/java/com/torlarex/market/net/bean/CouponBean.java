/*
 * Holds one coupon's prices, points, validity times, obtain code, shop and goods scope as nullable
 * fields, each behind a getter and setter.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Coupon template. Serializable, as it is nested in CustomerCouponBean.
 */
public class CouponBean implements Serializable {

    private Long couponId;
    private String name;
    /**
     * BigDecimal keeps amounts exact. Compare with compareTo, since equals also checks scale: 5.0
     * and 5.00 are not equal under equals.
     */
    private BigDecimal price;
    /**
     * limitPrice is a BigDecimal too, so the same compareTo rule applies.
     */
    private BigDecimal limitPrice;
    /**
     * Points are a whole Integer, null when absent.
     */
    private Integer integral;
    /**
     * Both times stay as the server's strings and are not parsed here, so any ordering or expiry
     * check needs parsing first.
     */
    private String startTime;
    private String endTime;
    /**
     * The codes for obtainWay are not defined in this class.
     */
    private Integer obtainWay;
    private Long shopId;
    /**
     * The three id fields are single Strings; this class does not split them into separate ids.
     */
    private String goodsCategoryIds;
    private String availableGoodsIds;
    private String unavailableGoodsIds;

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getObtainWay() {
        return obtainWay;
    }

    public void setObtainWay(Integer obtainWay) {
        this.obtainWay = obtainWay;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getGoodsCategoryIds() {
        return goodsCategoryIds;
    }

    public void setGoodsCategoryIds(String goodsCategoryIds) {
        this.goodsCategoryIds = goodsCategoryIds;
    }

    public String getAvailableGoodsIds() {
        return availableGoodsIds;
    }

    public void setAvailableGoodsIds(String availableGoodsIds) {
        this.availableGoodsIds = availableGoodsIds;
    }

    public String getUnavailableGoodsIds() {
        return unavailableGoodsIds;
    }

    public void setUnavailableGoodsIds(String unavailableGoodsIds) {
        this.unavailableGoodsIds = unavailableGoodsIds;
    }
}
