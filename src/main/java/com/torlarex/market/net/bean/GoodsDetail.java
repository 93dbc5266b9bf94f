/*
 * Pairs a GoodsES with a collectionFlag and is the payload of GoodsDetailModel.getGoodsDetail. The
 * primitive flag reads false when no value was set.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

public class GoodsDetail implements Serializable {

    private GoodsES goodsES;

    private boolean collectionFlag;

    public GoodsES getGoodsES() {
        return goodsES;
    }

    public void setGoodsES(GoodsES goodsES) {
        this.goodsES = goodsES;
    }

    public boolean isCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }
}
