/*
 * Turns codes from the server into display labels and flags, and for sex back again, using plain
 * when-lookups with a fallback for unknown codes.
 */
package com.pelrarel.www

object Dict {
    fun getSexString(sex: String): String = when (sex) {
        "1" -> "男"
        "2" -> "女"
        else -> "未知"
    }

    /**
     * Inverse of getSexString for its two known labels, so getSexKey(getSexString("2")) gives "2";
     * any other label, the fallback included, maps to "0".
     */
    fun getSexKey(sex: String): String = when (sex) {
        "男" -> "1"
        "女" -> "2"
        else -> "0"
    }

    fun getCouponType(couponType: String): String {
        return when (couponType) {
            "1" -> "满减券"
            "2" -> "立减券"
            "3" -> "折扣券"
            "4" -> "兑换码"
            else -> ""
        }
    }

    /**
     * Only "1" counts as true; "0" and any other value give false.
     */
    fun isFavorite(storeId: String): Boolean {
        when (storeId) {
            "0" -> return false
            "1" -> return true
        }
        return false
    }

    fun canUseIntegral(integralState: Int): Boolean {
        when (integralState) {
            0 -> return false
            1 -> return true
        }
        return false
    }

    fun getPaymentStatus(paymentStatus: Int): String {
        when (paymentStatus) {
            0 -> return "待结算"
            1 -> return "已结算"
            2 -> return "退款中"
            3 -> return "支付失败"
            4 -> return "已退款"
        }
        return ""
    }

    fun getSkuType(skuType: Int): String {
        // Only 1 picks the first label; every other value, 0 or negative included, gives the
        // second.
        return if (skuType == 1) "智充自营" else "第三方"
    }

    fun isPlusMember(plusState: Int): Boolean {
        when (plusState) {
            0 -> return false
            1 -> return true
        }
        return false
    }
}
