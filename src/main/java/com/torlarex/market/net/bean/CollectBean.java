/*
 * Holds one collection record: its id, the GoodsES it refers to and an Integer invalid marker. All
 * three are boxed or object fields, so each reads back as null until set, and the class is
 * Serializable so it can be passed whole.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {

    private Long collectionId;

    private GoodsES goodsES;

    private Integer invalid;

    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public GoodsES getGoodsES() {
        return goodsES;
    }

    public void setGoodsES(GoodsES goodsES) {
        this.goodsES = goodsES;
    }

    public Integer getInvalid() {
        return invalid;
    }

    public void setInvalid(Integer invalid) {
        this.invalid = invalid;
    }
}
