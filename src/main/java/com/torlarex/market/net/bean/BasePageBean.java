/*
 * Carries a status code, a message and one PageBean page. Gson fills the fields by name; code
 * stays 0 and the others stay null when their keys are absent.
 */
package com.torlarex.market.net.bean;

/**
 * Response envelope whose data is one page of records.
 */
public class BasePageBean<T> {

    private int code;
    private String message;
    private PageBean<T> data;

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

    public PageBean<T> getData() {
        return data;
    }

    public void setData(PageBean<T> data) {
        this.data = data;
    }
}
