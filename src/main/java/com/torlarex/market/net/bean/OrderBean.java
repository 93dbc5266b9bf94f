/*
 * Carries one order across the app: identifiers, status codes, timestamps, price parts, address,
 * payment and cancellation details, plus two goods lists. No field is computed from another, so
 * prices and flags hold exactly what was last set. Both lists travel with the order when it is
 * serialized, so their contents must be Serializable too; OrderGoodsBean and its nested types are.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Order. Serializable, as it travels in Intents; goodsESList is only filled by the client.
 */
public class OrderBean implements Serializable {

    /**
     * orderId is the numeric key and orderNo a separate string; nothing here keeps the two in
     * step.
     */
    private Long orderId;
    private String orderNo;
    /**
     * Raw status code; compare boxed values with equals, as == on Integer objects is unreliable
     * outside the small cached range.
     */
    private Integer orderStatus;
    /**
     * Integer flag code whose values are not constrained here.
     */
    private Integer remindFlag;
    /**
     * The three times are strings as received and may be null; parse them with DateUtils.getDate
     * before comparing.
     */
    private String createTime;
    private String updateTime;
    private String completionTime;
    /**
     * Each price part is a separate BigDecimal and totalPrice is not derived from them here, so
     * calling one setter leaves the others unchanged.
     */
    private BigDecimal goodsPrice;
    private BigDecimal couponPrice;
    /**
     * Null when no coupon id was set; it is a boxed Long, so compare it with equals.
     */
    private Long customerCouponId;
    private BigDecimal distributionFee;
    /**
     * Integer flag beside distributionFee; the two are independent, and setting the flag does not
     * zero the fee.
     */
    private Integer freeDistributionFlag;
    private BigDecimal totalPrice;
    /**
     * addressPua and addressDetail are stored apart; no combined address is kept.
     */
    private String addressPua;
    private String addressDetail;
    private String remarks;
    private Integer integral;
    /**
     * Raw integer code with no mapping here.
     */
    private Integer payType;
    private String cancelReason;
    private List<OrderGoodsBean> orderGoodsList;
    /**
     * Serialized with the order whenever it is non-null, so the list and its GoodsES elements must
     * then be Serializable.
     */
    private List<GoodsES> goodsESList;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(Integer remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Long getCustomerCouponId() {
        return customerCouponId;
    }

    public void setCustomerCouponId(Long customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    public BigDecimal getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(BigDecimal distributionFee) {
        this.distributionFee = distributionFee;
    }

    public Integer getFreeDistributionFlag() {
        return freeDistributionFlag;
    }

    public void setFreeDistributionFlag(Integer freeDistributionFlag) {
        this.freeDistributionFlag = freeDistributionFlag;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAddressPua() {
        return addressPua;
    }

    public void setAddressPua(String addressPua) {
        this.addressPua = addressPua;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public List<GoodsES> getGoodsESList() {
        return goodsESList;
    }

    public void setGoodsESList(List<GoodsES> goodsESList) {
        this.goodsESList = goodsESList;
    }
}
