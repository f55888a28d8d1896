package com.pelrarel.www.bean;

/**
 * Empty marker interface with no members; CommodityBean implements it.
 */
public interface Base {
}
