/*
 * Pairs the comment itself (text, flag, images, time) with its author's face and nickname and the
 * goods' thumbnail, name and price. Every field is a nullable wrapper or String, and Gson leaves
 * null fields out when it writes the bean, so a comment being sent carries only the fields set on
 * it.
 */
package com.torlarex.market.net.bean;

import java.math.BigDecimal;

/**
 * Goods comment, both shown and sent back as JSON, so the field names are wire keys.
 */
public class GoodsCommentBean {

    /**
     * The three ids are Longs tying the comment to its goods, customer and order.
     */
    private Long goodsId;
    private Long customerId;
    private Long orderId;
    /**
     * The codes of appraisalFlag are not defined in this class.
     */
    private Integer appraisalFlag;
    private String commentContent;
    /**
     * Images sit in three fixed slots rather than a list, so a fourth image has no place; unused
     * slots stay null.
     */
    private String commentImage1;
    private String commentImage2;
    private String commentImage3;
    private String face;
    private String nickname;
    /**
     * Kept as the server's string and not parsed.
     */
    private String createTime;
    /**
     * thumbnail, goodsName and price describe the goods, not the comment.
     */
    private String thumbnail;
    private String goodsName;
    /**
     * BigDecimal keeps the price exact; compare with compareTo, since equals also checks scale.
     */
    private BigDecimal price;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getAppraisalFlag() {
        return appraisalFlag;
    }

    public void setAppraisalFlag(Integer appraisalFlag) {
        this.appraisalFlag = appraisalFlag;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentImage1() {
        return commentImage1;
    }

    public void setCommentImage1(String commentImage1) {
        this.commentImage1 = commentImage1;
    }

    public String getCommentImage2() {
        return commentImage2;
    }

    public void setCommentImage2(String commentImage2) {
        this.commentImage2 = commentImage2;
    }

    public String getCommentImage3() {
        return commentImage3;
    }

    public void setCommentImage3(String commentImage3) {
        this.commentImage3 = commentImage3;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
