/*
 * Serializable holder of two boxed Integer point counts, so either can be null when absent. The
 * class enforces no relation between the two, so a caller must not assume one is bounded by the
 * other.
 */
package com.torlarex.market.net.bean;

import java.io.Serializable;

public class IntegralDetail implements Serializable {
    /**
     * 剩余积分
     */
    private Integer totalIntegral;
    /**
     * 即将失效的积分
     */
    private Integer soonExpireIntegral;

    public Integer getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Integer totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Integer getSoonExpireIntegral() {
        return soonExpireIntegral;
    }

    public void setSoonExpireIntegral(Integer soonExpireIntegral) {
        this.soonExpireIntegral = soonExpireIntegral;
    }
}
