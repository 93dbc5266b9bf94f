/*
 * Carries one points order between screens: status code, goods name and thumbnail, points spent,
 * order number, creation time and redemption code, all nullable and stored as given. With no
 * explicit serialVersionUID, Java derives one from the class's structure, so adding or removing a
 * field changes it.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

/**
 * Points order. Serializable, as it travels in an Intent.
 */
public class IntegralOrderBean implements Serializable {

    /**
     * A raw integer code; no constants or range checks here limit which values it holds.
     */
    private Integer integralOrderStatus;
    private String integralGoodsThumbnail;
    private String integralGoodsName;
    private Integer integral;
    private String integralOrderNo;
    /**
     * Text as received, not a Date; parse it with DateUtils.getDate and a matching pattern before
     * doing any time arithmetic.
     */
    private String createTime;
    private String redemptionCode;

    public Integer getIntegralOrderStatus() {
        return integralOrderStatus;
    }

    public void setIntegralOrderStatus(Integer integralOrderStatus) {
        this.integralOrderStatus = integralOrderStatus;
    }

    public String getIntegralGoodsThumbnail() {
        return integralGoodsThumbnail;
    }

    public void setIntegralGoodsThumbnail(String integralGoodsThumbnail) {
        this.integralGoodsThumbnail = integralGoodsThumbnail;
    }

    public String getIntegralGoodsName() {
        return integralGoodsName;
    }

    public void setIntegralGoodsName(String integralGoodsName) {
        this.integralGoodsName = integralGoodsName;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public String getIntegralOrderNo() {
        return integralOrderNo;
    }

    public void setIntegralOrderNo(String integralOrderNo) {
        this.integralOrderNo = integralOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRedemptionCode() {
        return redemptionCode;
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }
}
