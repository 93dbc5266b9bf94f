/*
 * Holds one goods item: ids, names, images, several prices, stock and sale state, category ids,
 * unit, gift data and details text, each behind a getter and setter. As a Serializable object its
 * whole graph, including the image list and details, is copied when put into an Intent, so its
 * size counts against the Binder transaction limit.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Goods document. Serializable, as it travels in Intents and in Serializable beans.
 */
public class GoodsES implements Serializable {

    private Long goodsId;
    private String goodsName;
    private String subtitle;
    private String thumbnail;
    /**
     * Four separate BigDecimal prices, each exact and each nullable, and this class does not
     * choose among them. Use compareTo, not equals, so that 9.9 and 9.90 compare as equal.
     */
    private BigDecimal displayPrice;
    private BigDecimal nowPrice;
    private BigDecimal eventPrice;
    private BigDecimal discountPrice;
    /**
     * An Integer, so it is null when absent; unbox it only after a check.
     */
    private Integer quantity;
    /**
     * inSale is an Integer, not a boolean, and its codes are not defined here.
     */
    private Integer inSale;
    /**
     * Category ids come as one String and are not split here.
     */
    private String goodsCategoryIds;
    /**
     * Gson builds an ArrayList, which is Serializable. A list set by hand must be Serializable
     * too, or writing the bean fails.
     */
    private List<String> goodsImgList;
    private String measurementUnit;
    /**
     * The gift fields are independent boxed values; none of them is checked against the others
     * here.
     */
    private Long giftId;
    private String giftImage;
    private String giftName;
    /**
     * giftQuantity and satisfyQuantity are both boxed Integers that may be null; unbox them only
     * after a check.
     */
    private Integer giftQuantity;
    private Integer satisfyQuantity;
    /**
     * Details arrive as one String and are not parsed here; they count fully toward the Intent
     * size.
     */
    private String goodsDetails;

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

    public BigDecimal getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(BigDecimal displayPrice) {
        this.displayPrice = displayPrice;
    }

    public BigDecimal getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(BigDecimal nowPrice) {
        this.nowPrice = nowPrice;
    }

    public BigDecimal getEventPrice() {
        return eventPrice;
    }

    public void setEventPrice(BigDecimal eventPrice) {
        this.eventPrice = eventPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getInSale() {
        return inSale;
    }

    public void setInSale(Integer inSale) {
        this.inSale = inSale;
    }

    public String getGoodsCategoryIds() {
        return goodsCategoryIds;
    }

    public void setGoodsCategoryIds(String goodsCategoryIds) {
        this.goodsCategoryIds = goodsCategoryIds;
    }

    public List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public Integer getGiftQuantity() {
        return giftQuantity;
    }

    public void setGiftQuantity(Integer giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public Integer getSatisfyQuantity() {
        return satisfyQuantity;
    }

    public void setSatisfyQuantity(Integer satisfyQuantity) {
        this.satisfyQuantity = satisfyQuantity;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
