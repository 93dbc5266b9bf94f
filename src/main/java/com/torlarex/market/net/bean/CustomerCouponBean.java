/*
 * Pairs the customer's own coupon id and times with the nested CouponBean template and a use flag.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

/**
 * A coupon owned by the customer. An empty bean means no coupon chosen.
 */
public class CustomerCouponBean implements Serializable {

    private Long customerCouponId;
    /**
     * CouponBean is Serializable as well, so the whole bean can travel in an Intent; the field is
     * null in an empty bean.
     */
    private CouponBean coupon;
    private String createTime;
    /**
     * Kept as the server's string; parse it before comparing with the current time.
     */
    private String expiredTime;
    /**
     * An Integer, so it is null on an empty bean; the flag's codes are not defined here.
     */
    private Integer isUseFlag;

    public Long getCustomerCouponId() {
        return customerCouponId;
    }

    public void setCustomerCouponId(Long customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Integer getIsUseFlag() {
        return isUseFlag;
    }

    public void setIsUseFlag(Integer isUseFlag) {
        this.isUseFlag = isUseFlag;
    }
}
