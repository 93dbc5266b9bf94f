/*
 * Holds one feedback entry's anonymity flag, creation time and two text fields, each behind a
 * getter and setter.
 */
package com.torlarex.market.net.bean;

/**
 * A feedback entry with the staff reply, which is null until answered.
 */
public class FeedBackBean {

    /**
     * An Integer, so it is null when absent; its codes are not defined here.
     */
    private Integer anonymousFlag;
    /**
     * Kept as the server's string and not parsed.
     */
    private String createTime;
    private String opinionsContent;
    /**
     * Nullable, so check it before display.
     */
    private String feedbackContent;

    public Integer getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(Integer anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOpinionsContent() {
        return opinionsContent;
    }

    public void setOpinionsContent(String opinionsContent) {
        this.opinionsContent = opinionsContent;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
