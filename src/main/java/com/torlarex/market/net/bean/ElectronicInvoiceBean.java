/*
 * Holds one invoice's creation time, status, title kind, buyer name and amount. Unlike AddressBean
 * or GoodsES it does not implement Serializable, so it cannot go into an Intent as a Serializable
 * extra.
 */
package com.torlarex.market.net.bean;

import java.math.BigDecimal;

/**
 * Issued or pending electronic invoice. invoiceTitle: 1 personal, 2 company.
 */
public class ElectronicInvoiceBean {

    private String createTime;
    /**
     * Status codes are not defined in this class; the field is null when absent.
     */
    private Integer status;
    private Integer invoiceTitle;
    /**
     * The field name is the JSON key under Gson's default naming, so renaming it breaks parsing.
     */
    private String buyername;
    /**
     * BigDecimal keeps the amount exact.
     */
    private BigDecimal invoiceAmount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(Integer invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
}
