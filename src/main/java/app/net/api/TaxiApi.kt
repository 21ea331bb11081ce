/*
 * Retrofit service interface for a driver-side ride-hailing client. It describes login and SMS
 * verification, certification steps, vehicles, order handling, payments, messages, learning
 * courses and intercity shifts as HTTP calls. Retrofit generates the implementation, and each
 * method returns an RxJava Observable that performs the request when subscribed and emits the
 * server's Results wrapper. Most methods take the Authorization value as a caller-supplied first
 * argument, because the interface stores no token. The pre-login calls, such as login, SMS code
 * and version checks, omit that argument. @JvmSuppressWildcards keeps Kotlin from emitting
 * wildcard types for the Map<String, Any> parameters, since Retrofit rejects wildcard parameter
 * types when it parses a method.
 */
package app.net.api

import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.BaseJsonListBean
import cn.seldenor.lpublic.data.entry.data.STSKeyBean
import cn.seldenor.lpublic.data.entry.data.WebViewBean
import cn.seldenor.lpublic.data.entry.data.baidu.BaiduHotBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDiverInfo
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.lpublic.data.entry.data.cert.CarInfoEntity
import cn.seldenor.lpublic.data.entry.data.cert.CarModel
import cn.seldenor.lpublic.data.entry.data.cert.CertInfo
import cn.seldenor.lpublic.data.entry.data.cert.CertifyCityBean
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.cert.CertifyOne
import cn.seldenor.lpublic.data.entry.data.cert.CertifyPay
import cn.seldenor.lpublic.data.entry.data.cert.CertifyResult
import cn.seldenor.lpublic.data.entry.data.cert.CertifyThree
import cn.seldenor.lpublic.data.entry.data.cert.CertifyTwo
import cn.seldenor.lpublic.data.entry.data.cert.CityCode
import cn.seldenor.lpublic.data.entry.data.cert.CoDriverInfo
import cn.seldenor.lpublic.data.entry.data.cert.CompanyBean
import cn.seldenor.lpublic.data.entry.data.cert.LicensePlate
import cn.seldenor.lpublic.data.entry.data.cert.Traffic
import cn.seldenor.lpublic.data.entry.data.cert.UpdateImageBean
import cn.seldenor.lpublic.data.entry.data.cert.VehicleModel
import cn.seldenor.lpublic.data.entry.data.intercity.AccountedSeatBean
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.data.entry.data.intercity.FenceAreaHttpBean
import cn.seldenor.lpublic.data.entry.data.intercity.InterCityOrderDetailsListBean
import cn.seldenor.lpublic.data.entry.data.intercity.RouteBean
import cn.seldenor.lpublic.data.entry.data.login.LoginVerifyBean
import cn.seldenor.lpublic.data.entry.data.login.UserFirst
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.Message
import cn.seldenor.lpublic.data.entry.data.main.MessageBalance
import cn.seldenor.lpublic.data.entry.data.main.MessageMain
import cn.seldenor.lpublic.data.entry.data.main.MessageTotal
import cn.seldenor.lpublic.data.entry.data.main.OrderLocationBean
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.main.PrivacyNumberBean
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.AwardDetailedEntity
import cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity
import cn.seldenor.lpublic.data.entry.data.person.BalanceBean
import cn.seldenor.lpublic.data.entry.data.person.BankCardItemEntity
import cn.seldenor.lpublic.data.entry.data.person.BankItemEntity
import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean
import cn.seldenor.lpublic.data.entry.data.person.CarItemEntity
import cn.seldenor.lpublic.data.entry.data.person.CoDriverItemEntity
import cn.seldenor.lpublic.data.entry.data.person.DerectionBean
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.person.ExamSubmitBean
import cn.seldenor.lpublic.data.entry.data.person.ExaminationItemEntity
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import cn.seldenor.lpublic.data.entry.data.person.LearnItemEntity
import cn.seldenor.lpublic.data.entry.data.person.MyQrcode
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.lpublic.data.entry.data.person.RechargeListHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RechargePaymentHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RechargeWXPaymentHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentListBean
import cn.seldenor.lpublic.data.entry.data.person.TransactionRecordItemEntity
import cn.seldenor.lpublic.data.entry.data.person.TransactionRecordItemEntityData
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.person.VideoEntity
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
import cn.seldenor.lpublic.data.entry.data.person.passengersEvaluateBean
import cn.seldenor.lpublic.data.entry.data.person.updateAvator
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.lpublic.data.entry.data.specially.Comments
import cn.seldenor.lpublic.data.entry.data.specially.CommentsOrder
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeHalfwayInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrdePayNoticeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.data.entry.data.specially.pricingModelBean
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @Description    网约车API
 */
@JvmSuppressWildcards
interface TaxiApi {

    /**
     * 登录接口（参数）
     */
    @POST("user/login")
    @Headers(
        "Authorization:Basic cHRheGk6cHRheGk=",
        "Accept-Language:zh-CN,zh;"
    )
    fun login(
        @QueryMap map: Map<String, String>
    ): Observable<Results<Any>>

    /**
     * 登录接口（请求体）
     */
    @POST("user/login1")
    @Headers(
        "Authorization:Basic cHRheGk6cHRheGk=",
        "Accept-Language:zh-CN,zh;"
    )
    /**
     * Sends the same fixed headers as login, but the parameters travel in the request body.
     * Because the parameter is an OkHttp RequestBody, Retrofit sends it unchanged without a
     * converter. The caller therefore decides the content type and encoding when it builds the
     * body, for example JSON versus form data, and the server endpoint must accept that format.
     */
    fun loginWithBody(
        @Body map: RequestBody
    ): Observable<Results<Any>>

    /**
     * 第一次登陆
     */
    @GET("user/first/{mobile}/{isDriver}")
    @Headers(
        "Accept-Language:zh-CN,zh;"
    )
    /**
     * Builds the URL purely from path segments, with Retrofit percent-encoding each value. For
     * example, mobile "123" and isDriver "1" produce "user/first/123/1". isDriver is a String
     * here, while most other methods pass isDriver as an Int query parameter. It carries no
     * Authorization argument, so it can run before login, with only the language header set.
     */
    fun getUserFirst(
        @Path("mobile") mobile: String,
        @Path("isDriver") isDriver: String
    ): Observable<Results<UserFirst>>

    /**
     * 广告查询
     */
    @GET("user/ad/getExtension")
    fun getAdverting(
        @Query("isClient") isClient: Int = 0
    ): Observable<Results<AdvertingBean>>

    /**
     * 发送短信验证码
     */
    @GET("user/sms/code/{mobile}")
    @Headers(
        "Accept-Language:zh-CN,zh;"
    )
    /**
     * The mobile number becomes a path segment, and the other four arguments are appended as query
     * parameters in declaration order, giving
     * "user/sms/code/{mobile}?tenantId=…&sendTime=…&smsSign=…&clientId=…". No Authorization
     * argument is taken, so it is usable before a session exists. The server's answer arrives as
     * Results<Boolean>, so callers must check the wrapped flag as well as the HTTP success of the
     * Observable.
     */
    fun sendSmsCode(
        @Path("mobile") mobile: String,
        @Query("tenantId") tenantId: Int,
        @Query("sendTime") sendTime: String,
        @Query("smsSign") smsSign: String,
        @Query("clientId") clientId: String
    ): Observable<Results<Boolean>>

    /**
     * 请求验证码token
     */
    @POST("auth/mobile/token/sms")
    @Headers(
        "Authorization:Basic YXBwOmFwcA==",
        "Accept-Language:zh-CN,zh;"
    )
    /**
     * Posts to the "auth/" path prefix rather than "user/", with its own fixed Basic Authorization
     * header that differs from the one used by login. The map entries become query parameters of a
     * bodiless POST. The response is untyped Results<Any>. Any token the caller extracts from it
     * must then be passed explicitly as the header argument of later calls, because nothing here
     * keeps it.
     */
    fun getSmsToken(
        @QueryMap map: Map<String, String>
    ): Observable<Results<Any>>

    /**
     * 添加车辆
     */
    @POST("user/car/save")
    fun saveCar(
        @Header("Authorization") header: String,
        @Body map: RequestBody
    ): Observable<Results<Any>>

    /**
     * 车牌类型查询
     */
    @GET("user/city/license")
    fun getLicensePlates(
        @Header("Authorization") header: String,
        @Query("province") province: String
    ): Observable<Results<ArrayList<LicensePlate>>>

    /**
     * 获取省信息
     */
    @GET("user/city/province")
    fun getProvinces(
        @Header("Authorization") header: String
    ): Observable<Results<ArrayList<String>>>

    /**
     * 选择车辆
     */
    @PUT("user/car/chooseCar/{userId}")
    @FormUrlEncoded
    fun chooseCar(
        @Header("Authorization") header: String,
        @Path("userId") userId: Int,
        @Field("carId") carId: Int
    ): Observable<Results<Any>>

    /**
     * 首页信息
     */
    @GET("user/driver-index")
    fun getDriverIndex(
        @Header("Authorization") header: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<DriverIndex>>

    /**
     * 按名称获取城市编码
     */
    @GET("user/city/code")
    fun getCityCode(@Header("Authorization") header: String, @Query("name") name: String): Observable<Results<CityCode>>


    /**
     * 提交第二步信息
     */
    @PUT("user/second")
    @Headers(
        "Accept-Language:zh-CN,zh;"
    )
    @FormUrlEncoded
    fun updateSecondInfo(
        @Header("Authorization") header: String,
        @FieldMap map: Map<String, String>
    ): Observable<Results<Any>>

    /**
     * 完善用户头像
     */
    @PUT("user/modifyAvatar")
    fun updateAvatar(
        @Header("Authorization") header: String,
        @Body map: RequestBody
    ): Observable<Results<updateAvator>>

    /**
     * 查看认证信息
     */
    @GET("user/certify-info/{uid}")
    fun getCertifyInfo(
        @Header("Authorization") header: String,
        @Path("uid") uid: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<CertifyInfo>>

    /**
     * 车辆列表数据
     */
    @GET("user/car/myCarList")
    fun getMyCarList(
        @Header("Authorization") header: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<List<CarItemEntity>>>

    /**
     * 获取车辆信息
     */
    @GET("user/car/{carId}")
    fun getCarInfo(
        @Header("Authorization") header: String,
        @Path("carId") carId: Int
    ): Observable<Results<CarInfoEntity>>

    /**
     * 删除车辆信息
     */
    @DELETE("user/deleteCar/{carCertifyId}")
    fun deleteCar(
        @Header("Authorization") header: String,
        @Path("carCertifyId") carCertifyId: Int
    ): Observable<Results<Any>>

    /**
     * 保存行驶证信息
     */
    @POST("user/taxi-three")
    fun submitTaxiThree(
        @Header("Authorization") header: String,
        @Body map: RequestBody
    ): Observable<Results<Any>>

    /**
     * 保存行驶证信息
     */
    @POST("user/certify-three")
    @FormUrlEncoded
    fun submitCertifyThree(
        @Header("Authorization") header: String,
        @FieldMap map: Map<String, String>
    ): Observable<Results<CertifyThree>>

    /**
     * 保存驾驶证信息
     */
    @POST("user/certify-two")
    fun submitCertifyTwo(
        @Header("Authorization") header: String,
        @Body map: RequestBody
    ): Observable<Results<CertifyTwo>>

    /**
     * 申请网约车认证
     */
    @POST("user/certify-one")
    fun submitCertifyOne(
        @Header("Authorization") header: String,
        @Body map: RequestBody
    ): Observable<Results<CertifyOne>>

    /**
     * The path starts with "/", so Retrofit resolves it against the host root and drops any path
     * segments of the configured base URL. Relative paths such as "order/driverOrderList" keep
     * those segments. Query map values are converted with toString(), so a paging entry of
     * current=2 is sent as "current=2". The nullable type arguments mean subscribers must
     * null-check both the page entity and each OrderItemEntity inside it before use.
     */
    @GET("/intercity/driverOrderList")
    fun getIntercityDriverOrders(
        @Header("Authorization") header: String,
        @QueryMap map: Map<String, Any>
    ): Observable<Results<BaseListEntity<OrderItemEntity?>?>?>

    /**
     * 司机出车/收车
     */
    @PUT("user/online/dispatch")
    fun dispatch(
        @Header("Authorization") header: String,
        @QueryMap map: Map<String, String>
    ): Observable<Results<Dispatch>>

    /**
     * 获取接单模式
     */
    @POST("order/pattern/orderReceivingMode")
    fun getOrderReceivingMode(
        @Header("Authorization") header: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderModeBean>>

    /**
     * 按名称查询聚合页
     */
    @GET("user/ad/pageOtherViceByName")
    fun getAdPageByName(
        @Query("typeName") typeName: String
    ): Observable<Results<WebViewBean>>

    /**
     * 我的代叫订单
     */
    @GET("call/call/myCallOrders")
    fun getMyCallOrders(
        @Header("Authorization") header: String,
        @QueryMap map: Map<String, Any>
    ): Observable<Results<BaseListEntity<CallCarHistoryOrderBean?>?>?>

    /**
     * 查询司机
     */
    @GET("/call/call/searchDriver")
    fun getCallDriverInfo(
        @Header("Authorization") header: String,
        @Query("mobile") mobile: String
    ): Observable<Results<CallCarDiverInfo>>


    /**
     * 获取STS密钥
     */
    @GET("manage/getStS")
    fun getStsKey(
        @Header("Authorization") header: String
    ): Observable<Results<STSKeyBean>>

    /**
     * 听单检测
     */
    @GET("user/listenDetection")
    fun getDetection(
        @Header("Authorization") header: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<DerectionBean>>

    /**
     * 视频课程
     */
    @GET("manage/course/getCourse")
    fun getCourse(@Header("Authorization") header: String, @QueryMap map: Map<String, Any>): Observable<Results<BaseListEntity<LearnItemEntity>>>

    /**
     * 视频课程播放
     */
    @GET("manage/course/getVideo")
    fun getVideoUrl(@Header("Authorization") header: String, @Query("courseId") courseId: String): Observable<Results<VideoEntity>>


    /**
     * 课程进度
     */
    @POST("manage/course/progress")
    fun progress(@Header("Authorization") header: String,
                 @Query("courseId") courseId: String,
                 @Query("duration") duration: Int,
                  @Query("videoDuration") videoDuration: Int,
                  @Query("videoId") videoId: String
                  ): Observable<Results<Any>>

    /**
     * 考试题目
     */
    @GET("manage/videoStudyExamTopic/getDriverExamTopic")
    fun getExamTopic(@Header("Authorization") header: String,
                     @Query("courseId") courseId: String
                 ): Observable<Results<MutableList<ExaminationItemEntity>>>

    /**
     * 保存答案
     */
    @POST("manage/videoStudyExamTopic/submitExamResult")
    fun submitExamResult(@Header("Authorization") header: String,
                         @Query("submit") submit: String
                         ): Observable<Results<ExamSubmitBean>>

    /**
     * 账户明细
     */
    @GET("user/accountDetails")
    fun getAccountDetails(
        @Header("Authorization") header: String,
        @QueryMap map: Map<String, Any>
    ): Observable<Results<TransactionRecordItemEntityData>>

    /**
     * 首页通知消息,所有未读数
     */
    @GET("user/message/page/total/{uid}/1")
    fun getMessageTotal(@Header("Authorization") header: String, @Path("uid") uid: Long): Observable<Results<ArrayList<MessageTotal>>>

    /**
     * 消息余额进账数据
     */
    @GET("user/message/page/{uid}/1/{type}")
    fun getMessageBalanceRecords(
        @Header("Authorization") header: String,
        @Path("uid") uid: String,
        @Path("type") type: Int
    ): Observable<Results<BaseListEntity<MessageBalance.Record>?>>


    /**
     * 消息中心消息列表
     */
    @GET("user/ad/getMessageList")
    fun getMessageList(
        @Header("Authorization") header: String,
        @Query("isDriver") isDriver: Int,
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Observable<Results<BaseListEntity<Message.Record>?>>

    /**
     * 消息分页
     */
    @GET("user/message/page/{uid}/1")
    fun getMessageMain(
        @Header("Authorization") header: String,
        @Path("uid") uid: Long,
        @Query("current") current: Int
    ): Observable<Results<MessageMain>>

    /**
     * 充值面板
     */
    @GET("trade/recharge/list")
    fun getRechargeList(@Header("Authorization") header: String): Observable<Results<RechargeListHttpBean>>

    /**
     * 服务费
     */
    @GET("trade/serviceFee")
    fun getServiceFee(@Header("Authorization") header: String, @Query("orderItemId") orderItemId: Int): Observable<Results<Any>>

    /**
     * 充值
     */
    @POST("trade/recharge/pay")
    fun pay(@Header("Authorization") header: String,
            @Query("uid") uid: Int,
            @Query("isDriver") isDriver: Int = 1,
            @Query("payCode") payCode: Int,
            @Query("rechargePrice") rechargePrice: String
    ): Observable<Results<RechargePaymentHttpBean>>

    /**
     * 获取用户信息
     */
    @GET("user/user-info/{uid}")
    fun getUserInfo(@Header("Authorization") header: String,
                    @Path("uid") uid: Long,
                    @Query("isDriver") isDriver: Int): Observable<Results<UserInfoEntity>>

    /**
     * 获取专车页面信息
     */
    @GET("user/users-info/{uid}")
    fun getUsersInfo(@Header("Authorization") header: String,
                    @Path("uid") uid: Long,
                    @Query("isDriver") isDriver: Int,
                    @Query("serviceType") serviceType: Int
              ): Observable<Results<UserInfoEntity>>


    /**
     * 按城市获取所有公司
     */
    @GET("user/dept-list/by-city")
    fun getCompaniesByCity(@Header("Authorization") header: String,
                    @Query("cityName") cityName: String,
            ): Observable<Results<MutableList<CompanyBean>>>

    /**
     * 提交反馈意见
     */
    @POST("user/feedback")
    fun feedback(@Header("Authorization") header: String,
               @Query("content") content: String ,
               @Query("feedbackType") feedbackType: Int,
               @Query("title") title: String ) : Observable<Results<Any>>

    /**
     * 修改手机号（发送修改手机号验证码）
     */
    @GET("user/changeMobile/sendCode")
    fun sendModifyMobileCode(@Header("Authorization") header: String,
                             @Query("newMobile") newMobile: String ,
                             @Query("tenantId") tenantId: Int): Observable<Results<Boolean>>

    /**
     * 校验修改手机号请求
     */
    @PUT("user/changeMobile/{verifyCode}/{newMobile}")
    fun modifyMobile(@Header("Authorization") header: String,
                     @Path("verifyCode") code: String ,
                     @Path("newMobile") newMobile: String ) : Observable<Results<Any>>

    /**
     * 绑定隐私号
     */
    @POST("manage/privacyNumber/axbBind")
    fun bindNumber(@Header("Authorization") header: String,
                   @Query("telA") telA: String ,
                   @Query("telB") telB: String ,
                   @Query("calleType") calleType: Int,
                   @Query("orderId") orderId: String ) : Observable<Results<PrivacyNumberBean>>
    /**
     * 修改隐私号绑定
     */
    @POST("manage/privacyNumber/axbBindChange")
    fun changeBindNumber(@Header("Authorization") header: String,
                         @Query("telA") telA: String ,
                         @Query("telB") telB: String ,
                         @Query("telAOriginal") telAOriginal: String,
                         @Query("calleType") calleType: Int,
                         @Query("orderId") orderId: String ) : Observable<Results<PrivacyNumberBean>>
    /**
     * 解绑账户
     */
    @PUT("user/delBindAccount")
    fun unBindNumber(@Header("Authorization") header: String,
                     @Query("type") type: Int ) : Observable<Results<Any>>

    /**
     * 紧急救援
     */
    @POST("/user/bailout")
    fun bailout(@Header("Authorization") header: String,
                @Query("orderId") orderId: String ,
                @Query("lon") lon: String ,
                @Query("lat") lat: String ,
                @Query("serviceType") serviceType: Int,
                @Query("userType") userType: Int ) : Observable<Results<Any>>

    /**
     * 获取图片oss
     */
    @POST("user/photoOss")
    fun getImageOss(@Header("Authorization") header: String, @Body body: RequestBody): Observable<Results<UpdateImageBean>>


    /**
     * 获取司机证件信息
     */
    @GET("user/getCertify/{certifyId}")
    fun getCertify(@Header("Authorization") header: String, @Path("certifyId") certifyId: Int): Observable<Results<CertInfo>>

    /**
     * 检测用户协议（服务）
     */
    @GET("user/isDriverDeclare")
    fun isDriverDeclare(@Header("Authorization") header: String): Observable<Results<Int?>>

    /**
     * 保存用户协议（服务）
     */
    @POST("user/saveDriverDeclare")
    fun saveDriverDeclare(@Header("Authorization") header: String,
                          @QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 获取注销页面
     */
    @GET("pages/commonLogout/index")
    fun getDeclareUrl(): Observable<Results<WebViewBean>>

    /**
     * 设置接单模式
     */
    @POST("order/pattern/setOrdersMode")
    @FormUrlEncoded
    fun setOrdersMode(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<OrderModeBean>>

    /**
     * 订单池
     */
    @POST("order/pool")
    @FormUrlEncoded
    fun getOrderPool(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<NearOrderBean>>

    /**
     * 确认上车并开始计费
     */
    @PUT("special/board")
    @FormUrlEncoded
    fun boardTime(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<BoardTimeBean>>

    /**
     * 到达目的地
     */
    @PUT("special/arrive")
    @FormUrlEncoded
    fun arriveReach(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<String>>

    /**
     * 提交目的地
     */
    @POST("special/setDestination")
    @FormUrlEncoded
    fun setDestination(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<UpdateAddress>>

    /**
     * 修改目的地
     */
    @POST("special/editDestination")
    @FormUrlEncoded
    fun editDestination(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<UpdateAddress>>

    /**
     * 终点修改(一口价)
     */
    @POST("special/onePriceReplaceDestination")
    @FormUrlEncoded
    fun onePriceDestination(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<UpdateAddress>>

    /**
     * 获取取消原因标签
     */
    @GET("user/labelConfigure/constantCondition")
    fun getTag(@Header("Authorization") header: String,
               @Query("isDriver") isDriver: Int,
               @Query("serviceType") serviceType: Int,
               @Query("labelType") labelType: Int
    ): Observable<Results<CancelReasonBean>>

    /**
     * 取消订单
     */
    @POST("special/cancel")
    @FormUrlEncoded
    fun cancel(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<String>>

    /**
     * 获取订单价格
     */
    @GET("order/computeOrderPrice/{orderId}")
    fun orderPrice(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1,
        @Query("briFee") briFee: String,
        @Query("tollFee") tollFee: String,
        @Query("parkingFee") parkingFee: String
    ): Observable<Results<OrderPrice>>

    /**
     * 特殊单/出城单行程提交
     */
    @POST("special/submit")
    @FormUrlEncoded
    fun orderSubmit(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<SpecialSubmit>>


    /**
     * 获取订单动态价格
     */
    @GET("trade/valuation/{orderId}")
    fun valuation(@Header("Authorization") header: String, @Path("orderId") orderId: Int, @Query("adCode") adCode: String): Observable<Results<pricingModelBean>>


    /**
     * 进行中的订单
     */
    @GET("order/order-run")
    fun getOrderInfo(@Header("Authorization") header: String,
               @Query("isDriver") isDriver: Int,
               @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderRunning>>


    /**
     * 查看司机已完成的订单
     */
    @GET("order/driverOrderList")
    fun getDriverOrderList(
        @Header("Authorization") header: String,
        @QueryMap params: Map<String, Any>
    ): Observable<Results<BaseListEntity<OrderItemEntity?>?>?>

    /**
     * 金额提现
     */
    @GET("user/withdrawCash")
    fun withdrawCash(
        @Header("Authorization") header: String,
        @QueryMap params: Map<String, Any>
    ): Observable<Results<Any>>


    /**
     * 寄件订单：生成坐标地址
     */
    @FormUrlEncoded
    @POST("order/setSendOrderLocation")
    fun setSendOrderLocation(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 寄件订单：获取坐标地址
     */
    @GET("order/getSendOrderLocation")
    fun getSendOrderLocation(
        @Header("Authorization") header: String,
    ): Observable<Results<ArrayList<OrderLocationBean>>>

    /**
     * 寄件订单：删除坐标地址
     */
    @DELETE("order/deleteSendOrderLocation")
    fun deleteSendOrderLocation(
        @Header("Authorization") header: String,
        @Query("id") id: Int
    ): Observable<Results<Any>>

    /**
     * 验证短信是否正确
     */
    @POST("user/checkMsgCode")
    fun checkMsgCode( @Header("Authorization") header: String, @QueryMap params: Map<String, Any>): Observable<Results<Any>>


    /**
     * 账户余额(提现页面)
     */
    @GET("user/balance")
    fun getBalance(
        @Header("Authorization") header: String,
        @Query("isDriver") isDriver: Int
    ): Observable<Results<BalanceBean>>

    /**
     * 查看是否绑定账户
     */
    @GET("user/isBindAccount")
    fun isBindAccount(@Header("Authorization") header: String): Observable<Results<IsBindBean>>

    /**
     * 绑定账户
     */
    @POST("user/bindAccount")
    fun bindAccount(
        @Header("Authorization") header: String,
        @QueryMap params: Map<String, Any>
    ): Observable<Results<Any>>

    /**
     * 获取授权信息
     */
    @GET("user/getAuthInfo")
    fun getAuthInfo(@Header("Authorization") header: String): Observable<Results<String>>

    /**
     * 司机考核信息
     */
    @GET("user/driver/driverAssessInfo")
    fun getDriverAssessInfo(@Header("Authorization") header: String,
                            @QueryMap params: Map<String, Any>
    ): Observable<Results<passengersEvaluateBean>>

    /**
     * 账户明细
     */
    @GET("user/accountDetails")
    fun getAccountDetail( @Header("Authorization") header: String,@QueryMap params: Map<String, Any>): Observable<Results<BaseListEntity<TransactionRecordItemEntity>>>

    /**
     * 风控拦截：判断是否需要验证
     */
    @GET("manage/loginlockrecord/needVerify")
    fun needVerify(@Query("loginType") loginType: Int, @Query("account") account: String,@Query("clientId") clientId: Int,): Observable<Results<LoginVerifyBean>>

    /**
     * 提现记录
     */
    @GET("trade/takecash/withdrawList")
    fun getwithdrawList( @Header("Authorization") header: String,@QueryMap params: Map<String, Any>): Observable<Results<BaseListEntity<WithdrawItemEntity?>?>?>


    /**
     * 司机端支付
     */
    @FormUrlEncoded
    @POST("trade/drivePay")
    fun drivePay(
        @Header("Authorization") header: String,
        @FieldMap params: Map<String, Any>
    ):  Observable<Results<DriverBalancePay>>


    /**
     * 司机现金支付
     */
    @FormUrlEncoded
    @POST("trade/taxiCashPay")
    fun payTaxiCash(
        @Header("Authorization") header: String,
        @FieldMap params: Map<String, Any>
    ):  Observable<Results<String>>

    /**
     * 乘客评价
     * @param header
     * @param params
     * @return
     */
    @GET("user/driver/passengersEvaluate")
    fun getPassengersEvaluate( @Header("Authorization") header: String,@QueryMap params: Map<String, Any>): Observable<Results<passengersEvaluateBean>>

    /**
     * 账户转入
     * @param header
     * @param params
     * @return
     */
    @POST("trade/addWithdraw")
    fun addWithdraw(
        @Header("Authorization") header: String,
        @QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 确认转账
     * @param header
     * @param billId
     * @param uid
     * @return
     */
    @PUT("trade/confirmTransfer/{billId}")
    fun confirmTransfer( @Header("Authorization") header: String,@Path("billId") billId: Int,@Query("uid") uid: Int): Observable<Results<Any>>


    /**
     * 检测银行卡类型
     * @param header
     * @param detailName
     * @return
     */
    @GET("user/escroworangebankunionpay/page")
    fun getescroworangebankunionpay( @Header("Authorization") header: String,@Query("detailName") detailName: String?): Observable<Results<BaseListEntity<BankCardItemEntity?>?>?>

    /**
     * 获取银行卡列表
     * @param header
     * @param userId
     * @param current
     * @return
     */
    @GET("user/bankCardLists/{uid}")
    fun getBankCardLists( @Header("Authorization") header: String,@Path("uid") userId: Int,@Query("current") current: Int): Observable<Results<BaseListEntity<BankItemEntity?>?>?>

    /**
     * 删除银行卡
     * @param header
     * @param id
     * @param uid
     * @return
     */
    @DELETE("user/bankCard/{id}/{uid}")
    fun deleteBankCard( @Header("Authorization") header: String,@Path("id") id: Int,@Path("uid") uid: Int): Observable<Results<Any>>

    /**
     * 添加银行卡
     * @param header
     * @param params userId, bankCard, bankCardType, city, lineNumber, mobile, name
     * @return
     */
    @POST("user/bankCard")
    fun addBankCard( @Header("Authorization") header: String,@QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 绑定提现银行卡（短信验证码）
     * @param header
     * @param params bankCard, checkCode
     * @return
     */
    @POST("user/withdrawCard")
    fun addWithdrawCard( @Header("Authorization") header: String,@QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 获取车型
     * @param header
     * @param name
     * @return
     */
    @GET("user/vehicleModel/car")
    fun getVehicleModel( @Header("Authorization") header: String,@Query("name") name: String): Observable<Results<ArrayList<VehicleModel>>>


    /**
     * 认证成功后付款
     * @param header
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("trade/certify-pay")
    fun payCertifyPay( @Header("Authorization") header: String,@FieldMap params: Map<String, String>): Observable<Results<CertifyPay>>

    /**
     * 查询系统设置
     * @param tenantId
     * @return
     */
    @GET("user/unifiedSystemSettings/{tenantId}")
    fun unifiedSystemSettings( @Path("tenantId") tenantId: Int): Observable<Results<SystemSettings>>

    /**
     * 获取常用车型
     * @param header
     * @return
     */
    @GET("user/vehicleModel/modelList")
    fun getVehicleModelList( @Header("Authorization") header: String): Observable<Results<ArrayList<CarModel>>>


    /**
     * 修改密码
     * @param header
     * @return
     */
    @PUT("user/modifyPassword")
    @FormUrlEncoded
    fun modifyPassword(
        @Header("Authorization") header: String,
        @Field("newPassword") newPassword: String,
        @Field("password") password: String,
        @Field("isDriver") isDriver: String,
    ): Observable<Results<Any>>

    /**
     * 忘记密码
     */
    @PUT("user/forgetPassword")
    @FormUrlEncoded
    fun forgetPassword(
        @Header("Authorization") header: String,
        @Field("mobile") mobile: String,
        @Field("newPassword") newPassword: String,
        @Field("isDriver") isDriver: String
    ): Observable<Results<Any>>

    /**
     * 校验验证码
     */
    @POST("user/checkCode")
    fun checkCode(
        @Header("Authorization") header: String,
        @Query("code") code: String,
        @Query("mobile") mobile: String
    ): Observable<Results<Any>>

    /**
     * 获取验证码
     */
    @POST("user/getCheckCode")
    fun getCheckCode(@Header("Authorization") header: String, @QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 登录日志
     */
    @POST("user/user/loginLog")
    fun loginLog(@Header("Authorization") header: String, @QueryMap params: Map<String, Any>): Observable<Results<Any>>

    /**
     * 获取版本信息
     */
    @GET("user/getVersion")
    fun getVersion(@QueryMap params: Map<String, Int>): Observable<Results<UpdateInfoBean>>

    /**
     * 修改个人资料
     */
    @PUT("user/editProfile")
    fun editProfile(@Header("Authorization") header: String, @Body body: RequestBody): Observable<Results<UserInfoEntity>>

    /**
     * 充值记录
     */
    @GET("user/recharge/{uid}")
    fun getRechargeRecords(
        @Header("Authorization") header: String,
        @Path("uid") uid: Int,
        @QueryMap params: Map<String, Any>
    ): Observable<Results<BaseListEntity<TransactionRecordItemEntity>>>

    /**
     * 认证城市列表
     */
    @GET("user/city/getTypeCertifyCity/{tenantId}/{type}")
    fun getTypeCertifyCity(
        @Header("Authorization") header: String,
        @Path("tenantId") tenantId: Int,
        @Path("type") type: Int
    ): Observable<Results<List<CertifyCityBean>>>

    /**
     * 按区域编码获取计价模型
     */
    @GET("user/city/{adCode}")
    fun getCityPricingModel(@Header("Authorization") header: String, @Path("adCode") adCode: String): Observable<Results<pricingModelBean>>

    /**
     * 加盟列表
     */
    @GET("user/driverJoin/list")
    fun getDriverJoinList(
        @Header("Authorization") header: String,
        @Query("serviceType") serviceType: Int,
        @Query("tenantId") tenantId: Int
    ): Observable<Results<ArrayList<Traffic>>>

    /**
     * 认证详情
     */
    @GET("user/certifyDetails/{certifyId}")
    fun getCertifyDetails(@Header("Authorization") header: String, @Path("certifyId") certifyId: Int): Observable<Results<CertifyResult>>

    /**
     * 司机二维码
     */
    @GET("user/driver/getDriverQrCode")
    fun getDriverQrCode(@Header("Authorization") header: String, @Query("serviceType") serviceType: Int): Observable<Results<MyQrcode>>

    /**
     * 邀请
     */
    @GET("user/invitation/goInvitation")
    fun goInvitation(
        @Header("Authorization") header: String,
        @Query("clientType") clientType: Int,
        @Query("isDriver") isDriver: Int
    ): Observable<Results<RecommentBean>>

    /**
     * 邀请通知
     */
    @GET("user/getInvitationNotice")
    fun getInvitationNotice(@Header("Authorization") header: String, @QueryMap params: Map<String, Int>): Observable<Results<RecommentListBean>>

    /**
     * 司机奖励列表
     */
    @GET("user/driver-reward/page")
    fun getRewardPage(@Header("Authorization") header: String, @QueryMap params: Map<String, Any>): Observable<Results<BaseListEntity<AwardItemEntity>>>

    /**
     * 司机奖励详情
     */
    @GET("user/driver-reward/{id}")
    fun getRewardDetail(@Header("Authorization") header: String, @Path("id") id: Int): Observable<Results<AwardDetailedEntity>>

    /**
     * 领取奖励
     */
    @POST("user/driver-reward/receive")
    fun receiveReward(@Header("Authorization") header: String, @Query("rewardId") rewardId: Int): Observable<Results<Any>>

    /**
     * 热力图
     */
    @GET("order/heating")
    fun getHeating(@Header("Authorization") header: String, @Query("serviceType") serviceType: Int): Observable<Results<List<BaiduHotBean>>>

    /**
     * 中途信息
     */
    @GET("order/order/getHalfwayInfo")
    fun getHalfwayInfo(@Header("Authorization") header: String, @Query("orderId") orderId: Int): Observable<Results<OrdeHalfwayInfo>>

    /**
     * 上报中途状态
     */
    @FormUrlEncoded
    @POST("order/order/onHalfway")
    fun onHalfway(
        @Header("Authorization") header: String,
        @Field("orderId") orderId: Int,
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("status") status: Int
    ): Observable<Results<Any>>

    /**
     * 保存录音
     */
    @POST("order/saveMP3")
    fun saveMP3(
        @Header("Authorization") header: String,
        @Query("orderId") orderId: Int,
        @Query("urls") urls: String
    ): Observable<Results<Any>>

    /**
     * 订单详情
     */
    @GET("order/order-info/{orderId}")
    fun ordeInfo(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<OrdeInfo>>

    /**
     * 订单支付通知
     */
    @GET("order/payNotice/order-pay/{orderId}")
    fun orderInfoPayNotice(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<OrdePayNoticeBean>>

    /**
     * 订单支付提醒
     */
    @GET("order/payNotice/order-pay-notice/{orderId}")
    fun orderPayNotice(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<OrdePayNoticeBean>>

    /**
     * 订单评价
     */
    @GET("order/comments/{orderId}")
    fun comments(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<Comments>>

    /**
     * 提交订单评价
     */
    @FormUrlEncoded
    @POST("order/comments/order")
    fun commentOrder(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<CommentsOrder>>

    /**
     * 到达上车点
     */
    @FormUrlEncoded
    @PUT("special/reach")
    fun reach(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<ReachTimeBean>>

    /**
     * 收款
     */
    @FormUrlEncoded
    @PUT("special/collect")
    fun collect(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<String>>

    /**
     * 计费明细
     */
    @GET("trade/billing/details/{orderId}")
    fun getBillingDetails(@Header("Authorization") header: String, @Path("orderId") orderId: Int): Observable<Results<UpdateAddress>>

    /**
     * 城际支付
     */
    @FormUrlEncoded
    @POST("trade/payIntercity")
    fun payIntercity(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<RechargePaymentHttpBean>>

    /**
     * 城际支付（微信）
     */
    @FormUrlEncoded
    @POST("trade/payIntercity")
    fun payIntercityWx(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<RechargeWXPaymentHttpBean>>

    /**
     * 代叫：提交订单
     */
    @POST("/call/call/submitCallOrder")
    fun submitCallOrder(@Header("Authorization") header: String, @Query("orderId") orderId: Int): Observable<Results<Any>>

    /**
     * 代叫：处理订单
     */
    @POST("/call/call/handleOrder")
    fun handleOrder(
        @Header("Authorization") header: String,
        @Query("dUid") dUid: Int,
        @Query("orderId") orderId: Int,
        @Query("strokeStatus") strokeStatus: Int
    ): Observable<Results<Any>>

    /**
     * 代叫：订单池
     */
    @GET("/call/call/orderPool")
    fun getCallOrderPool(@Header("Authorization") header: String): Observable<Results<List<CallCarOrdersPoolListBean>>>

    /**
     * 代叫：已接订单
     */
    @GET("/call/call/pickedOrder")
    fun getPickedOrders(@Header("Authorization") header: String): Observable<Results<List<CallCarOrdersPoolListBean>>>

    /**
     * 代叫：订单数量
     */
    @GET("/call/call/orderCounts")
    fun getCallOrderCounts(@Header("Authorization") header: String): Observable<Results<CallCarOrderCounts>>

    /**
     * 副司机信息
     */
    @GET("manage/driver/getAssignViceDriver")
    fun getAssignViceDriver(@Header("Authorization") header: String, @Query("id") id: Int): Observable<Results<CoDriverInfo>>

    /**
     * 副司机列表
     */
    @GET("/manage/driver/getViceDriverList")
    fun getViceDriverList(@Header("Authorization") header: String, @Query("current") current: Int): Observable<Results<List<CoDriverItemEntity>>>

    /**
     * 删除副司机
     */
    @DELETE("manage/driver/deleteViceDriver")
    fun deleteViceDriver(@Header("Authorization") header: String, @Query("id") id: Int): Observable<Results<Any>>

    /**
     * 副司机认证
     */
    @POST("/user/intercityViceDriverCertify")
    fun submitViceDriverCertify(@Header("Authorization") header: String, @Body body: RequestBody): Observable<Results<CertifyOne>>

    /**
     * 修改副司机认证
     */
    @POST("/user/intercityViceDriverCertifyUpdate")
    fun updateViceDriverCertify(@Header("Authorization") header: String, @Body body: RequestBody): Observable<Results<CertifyOne>>

    /**
     * 城际：选择起终点围栏
     */
    @POST("intercity/chooseOriginAndPlaceFence")
    fun chooseOriginAndPlaceFence(@Header("Authorization") header: String, @QueryMap params: Map<String, String>): Observable<Results<FenceAreaHttpBean>>

    /**
     * 城际：评价
     */
    @FormUrlEncoded
    @POST("intercity/evaluation")
    fun intercityEvaluation(@Header("Authorization") header: String, @FieldMap params: Map<String, Any>): Observable<Results<CommentsOrder>>

    /**
     * 城际：查看评价
     */
    @GET("intercity/comments/{orderId}")
    fun intercitycomments(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<Comments>>

    /**
     * 城际：订单价格
     */
    @GET("/intercity/order-price/{orderId}")
    fun intercityOrderPrice(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Int,
        @Query("isDriver") isDriver: Int = 1
    ): Observable<Results<OrderPrice>>

    /**
     * 城际：订单详情
     */
    @GET("/intercity/orderInfo/{orderId}")
    fun getIntercityOrderInfo(@Header("Authorization") header: String, @Path("orderId") orderId: Int): Observable<Results<OrdeInfo>>

    /**
     * 城际：所有线路
     */
    @GET("/intercity/getAllRoute")
    fun getAllRoute(@Header("Authorization") header: String): Observable<Results<List<RouteBean>>>

    /**
     * 城际：可接任务列表
     */
    @GET("/intercity/pickTaskList")
    fun getPickTaskList(
        @Header("Authorization") header: String,
        @Query("current") current: Int,
        @Query("date") date: String,
        @Query("routeId") routeId: String,
        @Query("routeName") routeName: String
    ): Observable<Results<BaseJsonListBean<DriverSchedulingInfoListBean>>>

    /**
     * 城际：接任务
     */
    @POST("/intercity/pickTask")
    fun pickTask(@Header("Authorization") header: String, @Query("id") id: Int): Observable<Results<Any>>

    /**
     * 城际：司机取消任务
     */
    @POST("intercity/driverCancelTask")
    fun driverCancelTask(@Header("Authorization") header: String, @Query("id") id: Int): Observable<Results<Any>>

    /**
     * 城际：司机班次列表
     */
    @GET("/intercity/driver/shiftList/{date}")
    fun getDriverShiftList(@Header("Authorization") header: String, @Path("date") date: String): Observable<Results<List<DriverSchedulingInfoListBean>>>

    /**
     * 城际：班次订单
     */
    @GET("/intercity/shiftOrder/{id}")
    fun getShiftOrders(@Header("Authorization") header: String, @Path("id") id: Int): Observable<Results<List<InterCityOrderDetailsListBean>>>

    /**
     * 城际：订单操作
     */
    @PUT("/intercity/orderOperation")
    fun orderOperation(
        @Header("Authorization") header: String,
        @Query("ids") ids: String,
        @Query("platform") platform: String,
        @Query("state") state: Int
    ): Observable<Results<Any>>

    /**
     * 城际：司机占座
     */
    @PUT("/intercity/saveDriverOccupySeat")
    fun saveDriverOccupySeat(
        @Header("Authorization") header: String,
        @Query("shiftId") shiftId: Int,
        @Query("contactPhone") contactPhone: String,
        @Query("contactIds") contactIds: Int
    ): Observable<Results<Any>>

    /**
     * 城际：司机占座列表
     */
    @POST("/intercity/getDriverOccupySeatList")
    fun getDriverOccupySeatList(
        @Header("Authorization") header: String,
        @Query("driverId") driverId: Int,
        @Query("shiftId") shiftId: Int
    ): Observable<Results<BaseListEntity<AccountedSeatBean>>>

    /**
     * 城际：取消占座
     */
    @POST("/intercity/cancelDriverOccupySeat")
    fun cancelDriverOccupySeat(@Header("Authorization") header: String, @Query("seatId") seatId: Int): Observable<Results<Any>>

    /**
     * 城际：添加乘客二维码
     */
    @GET("/intercity/addPassengersGenerateQr/{shiftId}")
    fun addPassengersGenerateQr(@Header("Authorization") header: String, @Path("shiftId") shiftId: Int): Observable<Results<MyQrcode>>

    /**
     * 城际：司机信息二维码
     */
    @GET("intercity/toDriverInfoQrCode/{userId}")
    fun getDriverInfoQrCode(@Header("Authorization") header: String, @Path("userId") userId: Int): Observable<Results<MyQrcode>>

    /**
     * 城际：保存司机声明
     */
    @PUT("intercity/saveDriverDeclaration")
    fun saveDriverDeclaration(@Header("Authorization") header: String, @QueryMap params: Map<String, String>): Observable<Results<RechargePaymentHttpBean>>

}
