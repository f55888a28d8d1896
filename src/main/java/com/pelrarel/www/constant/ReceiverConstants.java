package com.pelrarel.www.constant;

/**
 * Broadcast action strings; sender and receiver must use the same value for a broadcast to match.
 */
public interface ReceiverConstants {

    /**
     * 订单完成后，finish Activity Action
     * 用于接收广播
     */
    public static final String FINISH_PAGE ="finish_page";

    /**
     * 消息读状态为已读
     * 用于接收广播
     */
    public static final String MSG_READ = "msg_read";

    /**
     * 刷新余额
     */
    String BALANCE = "balance";

    /**
     * 刷新积分
     */

    String INTEGRAL = "integral";

    /**
     * 刷新plus
     */

    String PLUS = "plus";




}
