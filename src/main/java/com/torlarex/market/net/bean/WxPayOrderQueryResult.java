package com.torlarex.market.net.bean;

/**
 * WeChat pay order query result; tradeState is "SUCCESS" when paid.
 */
public class WxPayOrderQueryResult {

    private String tradeState;

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
