/*
 * Holds one recommended product as four nullable fields behind plain getters and setters, with no
 * logic of its own.
 */
package com.torlarex.market.net.bean;

import java.math.BigDecimal;

/**
 * A "guess you like" goods entry in the cart.
 */
public class HotGoodsBean {

    private Long goodsId;
    private String goodsName;
    private String thumbnail;
    /**
     * BigDecimal keeps the price exact, but it stays null when not set, so formatting code must
     * check for null first.
     */
    private BigDecimal displayPrice;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public BigDecimal getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(BigDecimal displayPrice) {
        this.displayPrice = displayPrice;
    }
}
