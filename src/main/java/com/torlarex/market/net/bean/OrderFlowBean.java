/*
 * One step in an order's history: a status code, a timestamp string and a description, stored as
 * given.
 */
package com.torlarex.market.net.bean;

/**
 * An entry of the order cancellation timeline.
 */
public class OrderFlowBean {

    /**
     * Boxed raw code, null if absent; compare with equals rather than ==.
     */
    private Integer orderStatus;
    /**
     * Text time, not parsed here.
     */
    private String createTime;
    private String description;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
