package com.torlarex.market.net.bean;

import java.util.List;

/**
 * One page of records. current is the page number the server reports, null when absent.
 */
public class PageBean<T> {

    private List<T> records;
    private Integer current;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }
}
