/*
 * One product line of an order: ids, name, subtitle, thumbnail, quantity and line total, plus an
 * optional gift block. The nested BuyGifts and Gift classes are Serializable, so the whole line
 * can be serialized and so can the enclosing OrderBean. A line with a gift reaches the gift's name
 * through getBuyGifts().getGift().getGiftName(), and any step of that chain may be null.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods line of an order; buyGifts is null when no gift applies.
 */
public class OrderGoodsBean implements Serializable {

    private Long goodsId;
    /**
     * Holds the owning order's id; nothing here checks that it matches the OrderBean holding this
     * line.
     */
    private Long orderId;
    private String goodsName;
    private String subtitle;
    private String thumbnail;
    private Integer quantity;
    /**
     * Total for the line as sent; it is not computed here from quantity and a unit price.
     */
    private BigDecimal totalPrice;
    private BuyGifts buyGifts;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BuyGifts getBuyGifts() {
        return buyGifts;
    }

    public void setBuyGifts(BuyGifts buyGifts) {
        this.buyGifts = buyGifts;
    }

    /**
     * Static nested, so it needs no OrderGoodsBean instance; pairs a gift with how many are given.
     */
    public static class BuyGifts implements Serializable {

        private Gift gift;
        private Integer giftQuantity;

        public Gift getGift() {
            return gift;
        }

        public void setGift(Gift gift) {
            this.gift = gift;
        }

        public Integer getGiftQuantity() {
            return giftQuantity;
        }

        public void setGiftQuantity(Integer giftQuantity) {
            this.giftQuantity = giftQuantity;
        }
    }

    /**
     * Holds only the gift's name.
     */
    public static class Gift implements Serializable {

        private String giftName;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }
    }
}
