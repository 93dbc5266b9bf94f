/*
 * Describes one item redeemable for points; each field is a nullable object read and written
 * directly, with no parsing or validation.
 */
package com.torlarex.market.net.bean;

/**
 * Goods bought with points. images holds comma-separated URLs.
 */
public class IntegralGoodsBean {

    private Long integralGoodsId;
    private String name;
    /**
     * Kept as one raw string that nothing here splits, so callers must split on commas themselves
     * to get each URL.
     */
    private String images;
    /**
     * Boxed, so reading it into an int without a null check throws.
     */
    private Integer integral;
    private String detail;

    public Long getIntegralGoodsId() {
        return integralGoodsId;
    }

    public void setIntegralGoodsId(Long integralGoodsId) {
        this.integralGoodsId = integralGoodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
