/*
 * Carries a category id and name from the server, plus a local selection flag.
 */
package com.torlarex.market.net.bean;

/**
 * First-level category. checked is client-side selection state.
 */
public class GoodsCategoryInfoBean {

    private Long goodsCategoryId;
    private String categoryName;
    /**
     * A primitive boolean, so it starts false unless the JSON has a checked key; selection is kept
     * on the bean itself.
     */
    private boolean checked;

    public Long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(Long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
