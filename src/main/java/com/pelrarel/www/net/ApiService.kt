/*
 * Declares the HTTP contract between the app and its charging-service backend: accounts and login,
 * messages and activities, the station map and favourites, charge control and billing, the shop
 * with orders and addresses, payments, top-ups, car rental, invoices and plus membership.
 * RetrofitHelper turns the interface into a live proxy against its base URL, and callers subscribe
 * to the returned Observables to send each request. Most methods decode the body into a BaseBean
 * envelope around the typed payload, but alipay, createPlusMemberOrder, topUp and queryAboutUs
 * decode the whole body into their own types. Paths starting with a slash resolve from the host
 * root rather than under the base URL's path.
 */
package com.pelrarel.www.net

import com.pelrarel.www.bean.AccountDetailsBean
import com.pelrarel.www.bean.BaseBean
import com.pelrarel.www.bean.ChargeOrderBean
import com.pelrarel.www.bean.ChargeRecordBean
import com.pelrarel.www.bean.ChargingBean
import com.pelrarel.www.bean.ChargingOrderDetailsWrapperBean
import com.pelrarel.www.bean.ChargingStationBean
import com.pelrarel.www.bean.ChargingStationDetailsBean
import com.pelrarel.www.bean.CommodityBean
import com.pelrarel.www.bean.CommodityOrderWrapperBean
import com.pelrarel.www.bean.CouponBean
import com.pelrarel.www.bean.EmergencyServiceBean
import com.pelrarel.www.bean.GunStatusBean
import com.pelrarel.www.bean.HomeActivityBean
import com.pelrarel.www.bean.InvoiceBean
import com.pelrarel.www.bean.ListBean
import com.pelrarel.www.bean.LoginBean
import com.pelrarel.www.bean.MonthlyReportBean
import com.pelrarel.www.bean.MsgBean
import com.pelrarel.www.bean.PayBean
import com.pelrarel.www.bean.RentCarBean
import com.pelrarel.www.bean.RentCarCompanyBean
import com.pelrarel.www.bean.ShippingAddressBean
import com.pelrarel.www.bean.WeChatPayBean
import com.pelrarel.www.plus.PlusMemberDescBean
import com.pelrarel.www.plus.PlusMemberTypeBean
import com.pelrarel.www.plus.PlusOrderBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * 登录
     * @param map 登录参数
     */
    @POST("mobile/login")
    @FormUrlEncoded
    fun login(@FieldMap map: Map<String, String>): Observable<BaseBean<LoginBean>>

    /**
     * Posts the user id as the single form field uid, so uid 42 becomes the body uid=42. The
     * payload is decoded into the same LoginBean type that login returns, so code that reads the
     * current user can handle both results the same way. Login takes its credentials as a map,
     * whereas this call identifies the user by id alone. Because uid is a non-null Int, the field
     * is always present; a missing user has to be handled before calling.
     */
    @POST("mobile/members/findEmembersInfo")
    @FormUrlEncoded
    fun getUserInfo(@Field("uid") uid: Int): Observable<BaseBean<LoginBean>>

    /**
     * Sends phone, password and code as three form fields in that order, with the password as
     * plain text inside the form body. All three are non-null Strings, so an empty string is still
     * sent as an empty field rather than left out, and the server sees it as present. The typed
     * payload is Void, so nothing useful is read from it. The caller learns the outcome from the
     * rest of the BaseBean envelope, or from onError when the request itself fails.
     */
    @POST("mobile/members/register")
    @FormUrlEncoded
    fun register(@Field("phone") phone: String,
                 @Field("password") password: String,
                 @Field("code") code: String): Observable<BaseBean<Void>>

    /**
     * Takes code before password, the reverse of register. Both are Strings, so swapping arguments
     * by position still compiles but sends the code as the password and the password as the code;
     * named arguments avoid this. The path lacks the mobile/ prefix used by the members endpoints,
     * so it resolves directly under the base URL. Like register, it reports success or failure
     * only through the envelope, because its payload type is Void.
     */
    @POST("forgetPassword")
    @FormUrlEncoded
    fun forgetPassword(@Field("phone") phone: String,
                       @Field("code") code: String,
                       @Field("password") password: String): Observable<BaseBean<Void>>

    /**
     * 上传文件
     */
    @POST("common/upload")
    fun uploadFile(@Body files: MultipartBody): Observable<BaseBean<List<String>>>

    /**
     * 意见反馈
     * @param uid                  用户id
     * @param suggestionContent    意见详情
     * @param suggestionUrl        图片地址串（1,2,3格式）
     * @return
     */
    @POST("eMembersSuggestion/save")
    @FormUrlEncoded
    fun addComplaintAndSuggestion(@Field("uid") uid: Int,
                                  @Field("suggestionContent") suggestionContent: String,
                                  @Field("suggestionUrl") suggestionUrl: String): Observable<BaseBean<Void>>


    /**
     * Each map entry becomes one form field with its key and value URL-encoded, so the caller
     * chooses which profile fields change by the keys it puts in. Retrofit rejects a null key or
     * value with IllegalArgumentException when the request is created. With a HashMap, the field
     * order in the body follows the map's iteration order, not insertion order. This method sends
     * exactly the same request as updateCarInfo.
     */
    @POST("mobile/members/updateMyInfo")
    @FormUrlEncoded
    fun updateUserInfo(@FieldMap map: HashMap<String, String>): Observable<BaseBean<Void>>

    /**
     * Shares its path, encoding and parameter type with updateUserInfo, so the two methods are
     * interchangeable on the wire. For example, passing a map that holds uid=7 and one other field
     * through either method produces an identical POST. Whether a request updates the car or the
     * profile depends only on the keys the caller puts into the map. Changing only this method's
     * path or annotations would make the two diverge.
     */
    @POST("mobile/members/updateMyInfo")
    @FormUrlEncoded
    fun updateCarInfo(@FieldMap map: HashMap<String, String>): Observable<BaseBean<Void>>

    /**
     * The old and the new password are both sent as plain form fields. RetrofitHelper logs only the
     * request line, so they are not printed.
     */
    @POST("mobile/members/updatePassword")
    @FormUrlEncoded
    fun updatePassword(@Field("uid") uid: Int,
                       @Field("oldPassword") oldPassword: String,
                       @Field("password") password: String): Observable<BaseBean<Void>>

    /**
     * 对消息的已读处理
     * @param uid
     * @param pushMessageId    消息id
     * @return
     */
    @POST("ePushMessageMembers/readPushMessage")
    @FormUrlEncoded
    fun readMsg(@Field("uid") uid: Int, @Field("pushMessageId") pushMessageId: Int): Observable<BaseBean<Void>>

    /**
     * 删除消息
     * @param pushMessageId
     * @return
     */
    @POST("ePushMessageMembers/deletePushMessage")
    @FormUrlEncoded
    fun delMsg(@Field("pushMessageId") pushMessageId: Int): Observable<BaseBean<Void>>

    /**
     * 查询推送的活动
     * @param pageNumber  当前页码
     * @param pageSize    每页显示条数
     * @param activityType   活动类型（1 图片/2 H5网页）
     * @return
     */
    @GET("eActivity/queryList?activityState=1")
    fun queryHomeActivity(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int, @Query("activityType") activityType: Int): Observable<BaseBean<ListBean<HomeActivityBean>>>

    /**
     * 改变活动状态为已读
     * @param activityId  活动id
     * @return
     */
    @GET("eActivity/read")
    fun readActivity(@Query("activityId") activityId: Int): Observable<BaseBean<Void>>

    /**
     * 关于我们
     * @return
     */
    @GET("eUrgentService/queryList?pageNumber=0&pageSize=10&urgentServiceType=1")
    fun queryAboutUs(): Observable<String>


    /**
     * 发送短信
     * @param phone
     */
    @POST("message/sendMessage")
    @FormUrlEncoded
    fun sendMessage(@Field("phone") phone: String): Observable<BaseBean<Void>>

    /**
     * 查询紧急救援信息
     */
    @FormUrlEncoded
    @POST("eUrgentService/queryList?urgentServiceType=0")
    fun queryEmergencyService(
            @Field("pageNumber") pageNumber: Int,
            @Field("pageSize") pageSize: Int)
            : Observable<BaseBean<ListBean<EmergencyServiceBean>>>


    /**
     * 添加安装服务
     */
    @FormUrlEncoded
    @POST("eServiceInstall/save")
    fun addPack(@Field("serviceInstallName") serviceInstallName: String,
                @Field("serviceInstallPhone") serviceInstallPhone: String,
                @Field("serviceInstallType") serviceInstallType: Int,
                @Field("serviceInstallAddress") serviceInstallAddress: String,
                @Field("urgentServiceContent") urgentServiceContent: String)
            : Observable<BaseBean<Void>>


    /**
     * 地图查看充电站
     * @param userId
     * @param stationName 设备名称（附近:输入为空/指定地址:输入查询内容）
     * @param pileType    所查询设备类型（全部:输入为空/快充:1/慢充:2）
     * @param stationId   集团id
     * @param userLat     纬度
     * @param userLng     经度
     */
    @POST("mobile/map/getMapList")
    @FormUrlEncoded
    fun queryMapChargingStations(@Field("userId") userId: Int,
                                 @Field("stationName") stationName: String,
                                 @Field("pileType") pileType: String,
                                 @Field("stationId") stationId: String,
                                 @Field("userLat") userLat: String,
                                 @Field("userLng") userLng: String): Observable<BaseBean<List<ChargingStationBean>>>

    /**
     * 查看充电站详情
     * @param stationId
     */
    @POST("mobile/map/getMapDetail")
    @FormUrlEncoded
    fun queryChargingStationDetails(@Field("stationId") stationId: String): Observable<BaseBean<ChargingStationDetailsBean>>

    /**
     * 查询枪口状态（返回结果为json数组形式）
     * @param code  二维码
     */
    @POST("mobile/order/gunStatus")
    @FormUrlEncoded
    fun queryGunStatus(@Field("code") code: String): Observable<BaseBean<List<GunStatusBean>>>

    /**
     * APP扫描充电桩二维码信息
     * @param userId  用户id
     * @param code    二维码
     */
    @POST("mobile/order/scanInfo")
    @FormUrlEncoded
    fun queryScanInfo(@Field("userId") userId: String, @Field("code") code: String): Observable<BaseBean<String>>

    /**
     * 添加收藏充电站
     * @param uid
     * @param guid  桩id
     */
    @POST("eMembersStore/save")
    @FormUrlEncoded
    fun favoriteChargingStation(@Field("uid") uid: Int,
                                @Field("guid") guid: String): Observable<BaseBean<Void>>

    /**
     * 取消收藏充电站
     * @param guid
     */
    @POST("eMembersStore/cancelMyStore")
    @FormUrlEncoded
    fun cancelFavoriteChargingStation(@Field("guid") guid: String): Observable<BaseBean<Void>>

    /**
     * 搜索收藏列表
     * @param uid  用户id
     */
    @POST("eMembersStore/getMyStore")
    @FormUrlEncoded
    fun queryFavoriteList(@Field("uid") uid: Int): Observable<BaseBean<List<ChargingStationBean>>>

    /**
     * APP充电（返回失败代码查看敬请查看枪口的充电状态[离线][占用]<>彩字描述）
     * @param userId  用户id
     */
    @POST("mobile/order/userStatusScan")
    @FormUrlEncoded
    fun scanPre(@Field("userId") userId: Int): Observable<BaseBean<ChargeOrderBean>>

    /**
     * 查询月度报表
     */
    @FormUrlEncoded
    @POST("mobile/order/userCountMonthly")
    fun queryMonthlyReport(@Field("userId")userId: Int, @Field("month") month: String): Observable<BaseBean<MonthlyReportBean>>

    /**
     * 充电记录
     */
    @FormUrlEncoded
    @POST("mobile/order/orderList")
    fun queryChargeRecordList(@FieldMap map: HashMap<String, String>): Observable<BaseBean<List<ChargeRecordBean>>>

    /**
     * 启动/停止充电
     */
    @POST("mobile/order/chargeControl")
    @FormUrlEncoded
    fun openCloseCharging(@FieldMap map: HashMap<String, String>): Observable<BaseBean<ChargeOrderBean>>

    /**
     * 查询订单实时消费金额
     */
    @FormUrlEncoded
    @POST("mobile/order/queryOrderAmount")
    fun queryOrderAmount(@Field("orderNo") orderNo: String): Observable<BaseBean<ChargingBean>>

    /**
     * 查询历史充电订单详情（结束查询使用）
     */
    @POST("mobile/order/orderDetail")
    @FormUrlEncoded
    fun queryOrderDetails(@FieldMap map: HashMap<String, String>): Observable<BaseBean<ChargingOrderDetailsWrapperBean>>


    /**
     * 用户充电评论接口
     */
    @POST("mobile/comment/addComment")
    @FormUrlEncoded
    fun addChargingEvaluate(@Field("orderId") orderId: String,
                            @Field("stationId") stationId: String,
                            @Field("userId") userId: String,
                            @Field("content") content: String,
                            @Field("score") score: String): Observable<BaseBean<Void>>

    /**
     * 查询商品列表
     * @param pageNumber  当前页码
     * @param pageSize    每页显示条数
     * @param skuName     商品名称
     * @return
     */
    @POST("esku/queryList")
    @FormUrlEncoded
    fun queryList(@Field("pageNumber") pageNumber: Int, @Field("pageSize") pageSize: Int, @Field("skuName") skuName: String?): Observable<BaseBean<ListBean<CommodityBean>>>


    /**
     * 根据用户id查询其收货地址
     * @return
     */
    @GET("mobile/members/getMyReceiveAddress")
    fun queryShippingAddress(): Observable<BaseBean<ShippingAddressBean>>

    /**
     * 修改收货地址
     * @param consigneeName                 收货人姓名
     * @param consigneeTelephoneNumber      收货人电话
     * @param shippingAddress               收货地址
     * @return
     */
    @GET("mobile/members/updateMyReceiveAddress")
    fun updateShippingAddress(@Query("receiveName") consigneeName: String,
                              @Query("receivePhone") consigneeTelephoneNumber: String,
                              @Query("receiveAddress") shippingAddress: String): Observable<BaseBean<Void>>

    /**
     * 用户下单
     * @param map                           地址参数
     * @return
     */
    @POST("eOrder/createOrder")
    @FormUrlEncoded
    fun createCommodityOrder(@FieldMap map: HashMap<String, String>): Observable<BaseBean<Int>>

    /**
     * 微信支付
     * @param orderId        订单号
     * @return
     */
    @POST("mobile/payment/wxPay")
    @FormUrlEncoded
    fun wechatPay(@Field("orderId") orderId: String,
                  @Field("tradeType") tradeType: String,
                  @Field("orderType") orderType: Int): Observable<BaseBean<WeChatPayBean>>

    /**
     * 支付宝支付
     * @param orderId        订单号
     * @return
     */
    @POST("mobile/payment/aliPay")
    @FormUrlEncoded
    fun alipay(@Field("orderId") orderId: String, @Field("orderType") orderType: Int): Observable<PayBean>

    /**
     * 更新订单状态为取消订单
     * @return
     */
    @POST("eOrder/cancelOrder")
    @FormUrlEncoded
    fun cancelCommodityOrder(@Field("orderId") orderId: String): Observable<BaseBean<Void>>

    /**
     * 余额支付
     * @return
     */
    @POST("mobile/payment/balancePay")
    @FormUrlEncoded
    fun balancePay(@Field("orderId") orderId: String, @Field("orderType") orderType: Int): Observable<BaseBean<Void>>

    /**
     * 分页查询当前用户不同状态订单
     * @param pageNumber  当前页码
     * @param pageSize    每页显示条数
     * @param orderState  0未付款/1已付款待发货/2已发货待签收(可确认收货)/3已完成(交易成功)/4已关闭/5已取消(付款前), 全部
     * @return
     */
    @GET("eOrder/getOrderAndDetailPage")
    fun queryCommodityOrders(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int, @Query("orderState") orderState: String): Observable<BaseBean<ListBean<CommodityOrderWrapperBean>>>

    /**
     * 确认收货状态变更
     * @param orderId  订单id
     * @return
     */
    @POST("eOrder/confirmReceive")
    @FormUrlEncoded
    fun updateOrderStatus(@Field("orderId") orderId: String): Observable<BaseBean<Void>>

    /**
     * 获取租车门店
     */
    @FormUrlEncoded
    @POST("eCarShop/queryList")
    fun queryRentCarCompanyList(@Field("pageNumber")pageNumber: Int,
                                @Field("pageSize")pageSize:Int,
                                @Field("carState")carState: Int): Observable<BaseBean<ListBean<RentCarCompanyBean>>>

    /**
     * 获取租车列表
     */
    @FormUrlEncoded
    @POST("eCar/queryList")
    fun queryRentCarList(
            @Field("pageNumber")pageNumber: Int,
            @Field("pageSize")pageSize:Int,
            @Field("carShopId")carShopId: Int): Observable<BaseBean<ListBean<RentCarBean>>>

    /**
     * 获取租车品牌
     */
    @GET("eCarBrand/queryBrandPage")
    fun queryCarBrands(@Query("pageNumber")pageNumber: Int, @Query("pageSize")pageSize: Int): Observable<BaseBean<ListBean<RentCarBean>>>

    /**
     * 获取租车车型
     */
    @FormUrlEncoded
    @POST("eCarBrand/queryBrandType")
    fun queryCarModelsByBrand(@Field("carBrandName") carBrandName: String): Observable<BaseBean<List<RentCarBean>>>

    /**
     * 获取发票列表
     */
    @FormUrlEncoded
    @POST("/mobile/invoice/getInvoiceList")
    fun queryInvoices(@Field("userId") userId: String, @Field("pageNumber") pageNumber: Int, @Field("pageSize") pageSize: Int): Observable<BaseBean<List<InvoiceBean>>>

    /**
     * 添加发票
     * @param orderNo orderNo[0] orderNo[1]...
     * @param map invoiceType=发票类型 userId=用户id 及其他发票参数
     */
    @FormUrlEncoded
    @POST("/mobile/invoice/addInvoice")
    fun addInvoice(@Field("orderNo") orderNo: Array<String>, @FieldMap map: Map<String, String>): Observable<BaseBean<Void>>

    /**
     * 获取plus会员卡描述
     */
    @GET("eBizdict/selectByQuery?bizdictType=1")
    fun queryPlusMemberDesc(): Observable<BaseBean<List<PlusMemberDescBean>>>

    /**
     * 获取plus会员卡类型
     */
    @GET("eBizdict/selectByQuery?bizdictType=2")
    fun queryPlusMemberType(): Observable<BaseBean<List<PlusMemberTypeBean>>>

    /**
     * 创建plus会员订单
     */
    @FormUrlEncoded
    @POST("ePlusOrder/createOrder")
    fun createPlusMemberOrder(@Field("bizdictId") bizdictId: Int): Observable<PlusOrderBean>

    /**
     * 余额充值
     */
    @POST("credit/unify")
    @FormUrlEncoded
    fun topUp(@Field("userId") userId: String,
              @Field("amount") amount:String,
              @Field("method") method: String): Observable<PayBean>

    /**
     * 微信充值
     */
    @POST("credit/unify")
    @FormUrlEncoded
    fun topUpByWeChat(@Field("userId") userId: String,
                      @Field("amount") amount:String,
                      @Field("method") method: String): Observable<BaseBean<WeChatPayBean>>

    /**
     * 余额提现
     */
    @POST("credit/withdraw")
    @FormUrlEncoded
    fun withdraw(@Field("userId") userId: String,
                 @Field("amount") amount:String): Observable<BaseBean<Void>>

    /**
     * 余额流水
     */
    @POST("credit/getCredit")
    @FormUrlEncoded
    fun queryMoneyFlow(@Field("userId") userId: String): Observable<BaseBean<List<AccountDetailsBean>>>

    /**
     * 用户个人消息
     * @param  uid 用户id
     * @param  pageNumber 当前页
     * @param  pageSize 每页显示条数
     * @return
     */
    @POST("ePushMessageMembers/getMessageByUid")
    @FormUrlEncoded
    fun queryMsg(@Field("uid") uid: Int, @Field("pageNumber") pageNumber: Int, @Field("pageSize") pageSize: Int):Observable<BaseBean<ListBean<MsgBean>>>

    /**
     * 获取可用优惠券
     * @param  sn 充电桩sn
     */
    @POST("mobile/members/getCanUseCoupons")
    @FormUrlEncoded
    fun getChargingOrderCanUseCoupons(@Field("sn") sn: String): Observable<BaseBean<List<CouponBean>>>
}
