package com.torlarex.market.net.bean;

/**
 * Goods summary; only named as a type argument, no member is read.
 */
public class GoodsBriefInfoBean {
}
