/*
 * Works like BasePageBean, except that data is the nested Page, which pairs a plain list with a
 * count.
 */
package com.torlarex.market.net.bean;

import java.util.List;

/**
 * Response envelope of the goods comment endpoint: a list plus the total comment count.
 */
public class BasePageBean2<T> {

    private int code;
    private String message;
    private Page<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Page<T> getData() {
        return data;
    }

    public void setData(Page<T> data) {
        this.data = data;
    }

    /**
     * Page is static, so it can be built without an envelope; its T ties to the envelope's T only
     * through the data field.
     */
    public static class Page<T> {

        /**
         * The list is null when the key is absent.
         */
        private List<T> list;
        /**
         * totalCount is boxed, so it is null when absent; check it before unboxing.
         */
        private Integer totalCount;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }
}
