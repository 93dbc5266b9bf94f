/*
 * Holds one message's title, creation time and body as strings, set and read directly with no
 * formatting.
 */
package com.torlarex.market.net.bean;

/**
 * A system message.
 */
public class MyMessageBean {

    private String sysTitle;
    /**
     * Left as text; parse it with a known pattern before formatting or comparing it.
     */
    private String createTime;
    private String message;

    public String getSysTitle() {
        return sysTitle;
    }

    public void setSysTitle(String sysTitle) {
        this.sysTitle = sysTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
