/*
 * Carries a BigDecimal distributionFee, which keeps decimal amounts exact, next to an Integer
 * freeDistributionFee. CartModel.getDistributionFee returns it wrapped in a BaseObjectBean.
 */
package com.torlarex.market.net.bean;

import java.math.BigDecimal;

public class DistributionBean {

    Integer freeDistributionFee;
    BigDecimal distributionFee;

    public Integer getFreeDistributionFee() {
        return freeDistributionFee;
    }

    public void setFreeDistributionFee(Integer freeDistributionFee) {
        this.freeDistributionFee = freeDistributionFee;
    }

    public BigDecimal getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(BigDecimal distributionFee) {
        this.distributionFee = distributionFee;
    }
}
