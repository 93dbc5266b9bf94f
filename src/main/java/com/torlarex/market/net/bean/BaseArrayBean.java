package com.torlarex.market.net.bean;

import java.util.List;

/**
 * Response envelope whose data is a JSON array. The list is null when the server sends none.
 */
public class BaseArrayBean<T> {

    private int code;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
