package com.torlarex.market.base;

/**
 * Marker for the models of the screens' contracts.
 */
public interface BaseModel {
}
