/*
 * Holds endpoint paths and field keys for placing commodity orders.
 */
package com.pelrarel.www.constant;

public interface ApiConstants {

    /**
     * 下订单
     */
    String ADD_COMMODITY_ORDER ="eOrder/createOrder";
    String ORDER_ID = "orderId";

}
