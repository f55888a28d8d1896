/*
 * Shared compile-time constants: payment method codes, the service base address and relative
 * endpoint paths, request parameter names, upload file-type codes, membership point thresholds,
 * and integer codes for charging status, service state, request kind, banner kind and order kind.
 * They sit in the companion object of an interface, so callers read them as Constants.NAME with no
 * instance or implementation. Some parameter names also act as intent extra keys; EvaluateActivity
 * uses ORDER_ID and STATION_ID that way.
 */
package com.pelrarel.www.constant

/**
 * 全局常量
 */
interface Constants {

    companion object {

        /* ---- 微信支付 ---   */
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        const val BALANCE = "balance" //余额支付

        const val ALIPAY = "alipay"

        const val WX_PAY = "wxpay"

        const val BALANCE_AND_INTEGRAL=  "balance_and_integral"// 余额+积分支付






        /*base url*/
        const val BASE_URL = "https://www.service-host.example"
        /*servce url*/
        const val METHOD = "method"

        const val REGISTER = "mobile/members/register"

        const val LOGIN = "mobile/login"

        const val CODE = "code"

        const val PHONE = "phone"

        const val PASSWORD = "password"

        const val QUERY_MONEY_FLOW = "credit/getCredit"

        const val FORGET_PWD = "forgetPassword"

        const val STATION_ID = "stationId"

        /**
         * This endpoint and the next share one path and differ only in the bizdictType query value
         * (1 or 2) built into the string.
         */
        const val QUERY_PLUS_MEMBER_DESC = "eBizdict/selectByQuery?bizdictType=1"

        const val QUERY_PLUS_MEMBER_TYPE = "eBizdict/selectByQuery?bizdictType=2"

        const val CREATE_PLUS_MEMBER_ORDER = "ePlusOrder/createOrder"

        const val TOP_UP = "credit/unify"

        const val SCORE = "score"

        const val USER_ID = "userId"

        const val PAY_BALANCE = "mobile/payment/balancePay"

        const val COUPON_LIST = "COUPON_LIST"

        const val HAVE_NEW_MSG = "HAVE_NEW_MSG"

        const val AMOUNT = "amount"

        const val ADD_CHARGING_EVALUATE = "mobile/comment/addComment"


        /* 上传图片 */
        const val FILE_TYPE_USER_AVATAR = "1"

        /**
         * Upload type codes are strings ("1", "2", "3"), unlike the integer codes further down.
         */
        const val FILE_TYPE_COMPLAINT = "2"

        const val FILE_TYPE = "fileType"

        const val FILE_TYPE_CAR_IMAGE = "3"

        const val FILES = "files"


        /*请求码*/
        const val IMAGE_PICKER = 0

        /*常量*/
        const val GOLD_MEMBER_INTEGRAL = 600 //金会员积分兑换额度

        /**
         * Each tier threshold is three times the previous one: 600, then 1800, then 5400.
         */
        const val PLATINUM_MEMBER_INTEGRAL = 1800//铂金会员

        const val DIAMOND_MEMBER_INTEGRAL = 5400 //钻石会员

        const val PAGE_NUMBER = "pageNumber"

        const val PAGE_SIZE = "pageSize"

        const val PLUS_MEMBER_TYPE_ID = "bizdictId"

        const val ORDER_ID = "orderId"

        const val ORDER_NO = "orderNo"

        /*充电状态*/
        const val CHARGING_STATUS_FREE = 0

        /**
         * Charging status codes run from 0 (free, above) to 6 (exception) with no gaps; any code
         * that compares a status must use these same integers.
         */
        const val CHARGING_STATUS_OPENING = 1

        const val CHARGING_STATUS_CHARGING = 2

        const val CHARGING_STATUS_CLOSING = 3

        const val CHARGING_STATUS_CLOSED = 4

        const val CHARGING_STATUS_UNKNOWN = 5

        const val CHARGING_STATUS_EXCEPTION = 6

        /*服务类型*/
        const val STATE_CRAFT = 0

        const val STATE_DOING = 1

        const val STATE_FINISH = 2

        /*请求类型*/
        const val INIT_DATA = 0

        /**
         * Request kinds run from 0 (initial load) to 3 (search).
         */
        const val REFRESH = 1

        const val LOAD_MORE = 2

        const val SEARCH = 3

        /*页数*/
        const val PAGE_NO_DEFAULT = 0

        /**
         * Page numbers start at 0, and a normal page holds 20 items.
         */
        const val PAGE_SIZE_DEFAULT = 20

        const val PAGE_SIZE_DEFAULT_MAX = 2000 // 无分页、需要全部数据时使用的分页大小

        /*banner*/
        const val TYPE_BANNER = 1

        const val TYPE_ADS = 2

        const val TYPE_NEWS = 3

        const val TYPE_PLUS_BANNER = 4

        const val TYPE_PLUS_ADS = 5

        /*订单*/
        const val CHARGING_ORDER = 1

        /**
         * Order kinds start at 1, while charging status codes start at 0.
         */
        const val COMMODITY_ORDER = 2

        const val TOP_UP_ORDER = 3

        const val PLUS_ORDER = 4



        /*订单类型*/
        const val ORDER_TYPE = "orderType"

        /* content*/
        const val CONTENT = "content"
    }
}
