/*
 * Holds the string keys, plus one int default, for locally kept app and user state, such as the
 * login flag, avatar path, balance, points, membership expiry and profile fields. Interface fields
 * are implicitly public static final. Code that writes a value and code that reads it both go
 * through the same key string, so changing a key changes which entry every caller refers to.
 */
package com.pelrarel.www.constant;

public interface SpConstants {
    /**
     * 是否已登录
     */
    String IS_LOGIN = "is_login";
    /**
     * 头像路径
     */
    String AVATAR_PATH = "AVATAR_PATH";

    /**
     * 微信支付设置默认值
     */
    String WX_TOP_UP_MONEY = "wx_top_up_money";
    /**
     * 是否是第一次使用
     */
    String IS_NOT_FIRST_USE = "is_not_fist_use";


    /**
     * plus到期时间
     */
    String PLUS_TIME = "plus_time";

    /**
     * 临时的新的plus到期时间
     */
    String TEMP_PLUS_TIME = "temp_plus_time";

    /**
     * 积分
     */
    String INTEGRAL = "integral";

    /**
     * 余额
     */
    String BALANCE = "balance";

    /**
     * 用户ID
     */
    String UID = "uid";


    /**
     * 用户默认ID
     */
    int UID_DEFAULT = -17;


    /**
     * 用户信息
     */
    String USER = "user";

    /**
     * In these profile field keys, each value is the constant's own uppercase name.
     */
    String PHONE = "PHONE";
    String NAME = "NAME";
    String COUNTRY = "COUNTRY";
    String BIRTH = "BIRTH";
    String SEX = "SEX";
    String PROVINCE = "PROVINCE";
    String CITY = "CITY";
    /**
     * 是否是plus会员
     */
    String PLUS_STATE = "plus_state";

    /**
     * 存 cook值
     */
    String SET_COOKIE = "Set-Cookie";

    /**
     * 登陆bean
     */
    String LOGIN_BEAN = "login_bean";

    /**
     * 汽车品牌logo
     */
    String CAR_BRAND_LOGO = "car_brand_logo";

    /**
     * 存放一个location随便存什么
     */

    String LOCATION = "location";
}
