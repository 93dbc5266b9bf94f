/*
 * Links a goods id to its GoodsES record for one home module group.
 */
package com.torlarex.market.net.bean.home;

import com.torlarex.market.net.bean.GoodsES;

/**
 * A goods entry of a home module group.
 */
public class ModuleGoods {

    private Long goodsId;
    /**
     * Set independently of goodsId; nothing checks that the two match, and either may be null.
     */
    private GoodsES goodsES;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsES getGoodsES() {
        return goodsES;
    }

    public void setGoodsES(GoodsES goodsES) {
        this.goodsES = goodsES;
    }
}
