/*
 * Groups one category name with a list of GoodsES entries and carries two extra mutable fields;
 * every accessor reads or writes its field directly, with no checks or copies.
 */
package com.torlarex.market.net.bean;

import java.util.List;

/**
 * A sub-category with its goods. checked and index are client-side state.
 */
public class GoodsSon {

    private String categoryName;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<GoodsES> goodsESList;
    private boolean checked;
    private int index;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<GoodsES> getGoodsESList() {
        return goodsESList;
    }

    public void setGoodsESList(List<GoodsES> goodsESList) {
        this.goodsESList = goodsESList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
