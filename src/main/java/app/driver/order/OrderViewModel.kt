/*
 * Builds and sends the driver app's order requests: trip progress, fees and payment, cancellation,
 * comments, privacy numbers, seats and intercity scheduling. Every public method joins tokenType
 * and accessToken with one space into a single authorization string, so "T" and "abc" become "T
 * abc". It then gathers its arguments either directly or in an ArrayMap of named fields, passes
 * them to a call on service, and hands that call to observe to get back an Observable of Results.
 * The class declares no fields, so no state links one call to the next and callers decide the
 * order of steps. Several methods switch on a numeric type, where 6 picks the intercity variant of
 * an endpoint.
 */
package app.driver.order

import android.app.Application
import android.location.Location
import android.util.ArrayMap
import app.trip.api.BaseRepository
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.BaseJsonListBean
import cn.seldenor.lpublic.data.entry.data.STSKeyBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDiverInfo
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.lpublic.data.entry.data.intercity.AccountedSeatBean
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.data.entry.data.intercity.FenceAreaHttpBean
import cn.seldenor.lpublic.data.entry.data.intercity.InterCityOrderDetailsListBean
import cn.seldenor.lpublic.data.entry.data.intercity.RouteBean
import cn.seldenor.lpublic.data.entry.data.main.PrivacyNumberBean
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.person.RechargePaymentHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RechargeWXPaymentHttpBean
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
import io.reactivex.Observable

/**
 * Takes the Application only to hand it to BaseRepository. Because there are no fields of its own,
 * any method can be called at any time in any order.
 */
class OrderViewModel(application : Application) : BaseRepository(application){

    /**
     * 司机上报半路任务
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     *
     * @param lat 纬度
     *
     * @param lon 经度
     *
     * @param code 状态码
     */
    fun uploadDriverLocation(
        tokenType: String,
        accessToken: String,
        orderId: Int,
        lat: Double,
        lon: Double,
        code: Int
    ): Observable<Results<Any>> = observe(
        service.onHalfway(
            "$tokenType $accessToken", orderId, lon, lat, code
        )
    )

    /**
     * 设置上车时间
     */
    fun getBoardTime(
        tokenType: String,
        accessToken: String,
        address : String,
        lat: Double,
        lon: Double,
        orderId: Int
    ):Observable<Results<BoardTimeBean>> {
        // The string keys lat, lon, orderId and address are what the service receives, not the
        // Kotlin parameter names. Renaming a key changes the request even if the parameter stays
        // the same.
        val map=ArrayMap<String,Any>()
        map["lat"]=lat
        map["lon"]=lon
        map["orderId"]=orderId
        map["address"]=address
        return observe(
                service.boardTime(
            "$tokenType $accessToken",map
        )
        )
    }

    /**
     *
     * @param accessToken token
     *
     * @return 订单池列表
     */
    fun getOrdersPool(
        tokenType: String, accessToken: String
    ): Observable<Results<List<CallCarOrdersPoolListBean>>> = observe(
        service.getCallOrderPool(
            "$tokenType $accessToken"
        )
    )

    /**
     * 获取半路上报任务详情
     *
     * @param accessToken token
     *
     * @param orderId 订单号
     */
    fun getHalfwayInfo(
        tokenType: String,
        accessToken: String, orderId: Int, mode: Int
    ): Observable<Results<OrdeHalfwayInfo>> =

        observe(service.getHalfwayInfo("$tokenType $accessToken", orderId))

    /**
     * 获取订单信息
     *
     * @param accessToken token
     *
     * @param orderId 订单号
     *
     * @param mode 类型  6 城际订单
     */
    fun getOrderInfo(
        tokenType: String,
        accessToken: String, orderId: Int, mode: Int
    ): Observable<Results<OrdeInfo>> {
        // A mode of 6 goes to the intercity order endpoint. Any other value, for example 1, falls
        // through to ordeInfo. Both branches yield Results<OrdeInfo>, so callers handle one type
        // whichever endpoint answers. getOrderInfoById, by contrast, always uses the intercity
        // endpoint.
        if (mode == 6)
            return observe(service.getIntercityOrderInfo("$tokenType $accessToken", orderId))
        return observe(
            service.ordeInfo(
                "$tokenType $accessToken", orderId
            )
        )
    }

    /**
     * 支付详情
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     */
    fun getPayNotice(
        tokenType: String,
        accessToken: String, orderId: Int, type: Int
    ): Observable<Results<OrdePayNoticeBean>> {
        // Only orderId reaches the service. sendPayNotice below takes the same arguments and
        // returns the same type, so the two differ only in calling orderInfoPayNotice rather than
        // orderPayNotice.
        return observe(
            service.orderInfoPayNotice(
                "$tokenType $accessToken", orderId
            )
        )
    }

    /**
     * 订单支付提醒
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     */
    fun sendPayNotice(
        tokenType: String,
        accessToken: String,
        orderId: Int,
        mode: Int
    ): Observable<Results<OrdePayNoticeBean>> {
        // Same shape as getPayNotice, but it calls orderPayNotice, the endpoint this method's own
        // doc describes as the payment reminder.
        return observe(
            service.orderPayNotice(
                "$tokenType $accessToken", orderId
            )
        )
    }

    /*
    * 订单支付
    * */
    fun requestRechargePayment(
        tokenType: String,
        accessToken: String, orderId: Int, type: Int
    ): Observable<Results<RechargePaymentHttpBean>> {
        // isDriver is fixed to 1, and payCode is sent as text, so type 3 goes out as "3".
        // requestWxRechargePayment builds an identical map and differs only in calling
        // payIntercityWx and in its result type.
        val map = ArrayMap<String, Any>()
        map["orderId"] = orderId
        map["isDriver"] = 1
        map["payCode"] = type.toString()
        return observe(
            service.payIntercity(
            "$tokenType $accessToken",map)
        )
    }
    /*
* 微信支付
* */
    fun requestWxRechargePayment(
        tokenType: String,
        accessToken: String, orderId: Int, type: Int
    ): Observable<Results<RechargeWXPaymentHttpBean>> {
        // Same three keys and values as requestRechargePayment. Keep the two maps in step if a
        // field is added.
        val map = ArrayMap<String, Any>()
        map["orderId"] = orderId
        map["isDriver"] = 1
        map["payCode"] = type.toString()
        return observe(service.payIntercityWx(
            "$tokenType $accessToken", map
        ))
    }

    /**
     * 提交订单
     *
     * @param accessToken token
     *
     * @param orderId 订单号
     */
    fun submitSpecialOrder(
        uid: Long,
        tokenType: String,
        accessToken: String,
        lat: Double,
        lon: Double,
        orderId: Int
    ): Observable<Results<SpecialSubmit>> {
        // platform is always the literal "android". uid goes in as a Long, so the map mixes Long,
        // Double, Int and String values.
        val map = ArrayMap<String, Any>()
        map["uid"] = uid
        map["lat"] = lat
        map["lon"] = lon
        map["orderId"] = orderId
        map["platform"] = "android"
        return observe(
            service.orderSubmit("$tokenType $accessToken", map)
        )
    }


    /*
    * 获取已占座人员信息
    * */
    fun getAccountedSeats(
        tokenType: String,
        accessToken: String,
        orderId: Int,
        seatNum: Int
    ): Observable<Results<BaseListEntity<AccountedSeatBean>>> {
        // orderId and seatNum are passed through unchanged. The result is wrapped in
        // BaseListEntity rather than a bare List, unlike getOrdersPool.
        return observe(
            service.getDriverOccupySeatList("$tokenType $accessToken",orderId,seatNum)
        )
    }

    /**
     * 通过订单id获取订单信息
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     */
    fun getOrderInfoById(
        tokenType: String,
        accessToken: String, orderId: Int
    ): Observable<Results<OrdeInfo>> =
        observe(
            service.getIntercityOrderInfo(
                "$tokenType $accessToken", orderId
            )
        )

    /**
     * 确定去接Ta
     *
     * @param accessToken token
     *
     * @param orderId 订单号
     */
    fun confirmOrder(
        tokenType: String, accessToken: String,
        orderId: Int
    ): Observable<Results<Any>> =
        observe(service.pickTask("$tokenType $accessToken", orderId))

    /**
     * Unlike getOrderInfo, this calls the service's getOrderInfo with a fixed 1 placed before
     * orderId, and it yields OrderRunning rather than OrdeInfo.
     */
    fun getRunningOrder(
        tokenType: String,
        accessToken: String, orderId: Int
    ): Observable<Results<OrderRunning>> =
        observe(service.getOrderInfo("$tokenType $accessToken", 1, orderId))

    /**
     * 取消接单
     *
     * @param accessToken token
     *
     * @param orderId 订单号
     */
    fun finishOrder(
        tokenType: String, accessToken: String,
        orderId: Int
    ): Observable<Results<Any>> =
        observe(service.driverCancelTask("$tokenType $accessToken", orderId))

    /**
     * 获取订单数量
     *
     * @param accessToken token
     *
     */
    fun getOrderCounts(
        tokenType: String,
        accessToken: String
    ): Observable<Results<CallCarOrderCounts>> =
        observe(service.getCallOrderCounts("$tokenType $accessToken"))

    /*
    * 是城际订单接口
    * */
    fun getInterCityOrderDetails(
        tokenType: String,
        accessToken: String, orderId: Int
    ): Observable<Results<List<InterCityOrderDetailsListBean>>> =
        observe(service.getShiftOrders("$tokenType $accessToken", orderId))

    /**
     * 获取STS密钥
     *
     * @param accessToken token
     *
     */
    fun getStsKey(
        tokenType: String,
        accessToken: String
    ): Observable<Results<STSKeyBean>> {
        // Nothing here keeps the returned STSKeyBean, so a caller that needs the key again must
        // call this again or hold the value itself.
        return observe(service.getStsKey("$tokenType $accessToken"))
    }

    /**
     * 司机到达上车点
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     */
    fun reportArrival(
        tokenType: String, accessToken: String,
        orderId: Int
    ): Observable<Results<Any>> =
        observe(
            service.submitCallOrder(
                "$tokenType $accessToken",
                orderId
            )
        )

    /**
     * 到达目的地
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     *
     *
     * @return 司机需付款提示
     */
    fun submitOrderFee(
        uid: Long,
        tokenType: String,
        accessToken: String,
        orderId: Int,
        briFee: String,
        parkingFee: String,
        tollFee: String,
        lat: Double,
        lon: Double,
        fare: String,
        serviceType: Int
    ): Observable<Results<String>> {
        // submitOrderFee and submitTripFee build the same map and differ only in the endpoint:
        // payTaxiCash here, collect there. The three fees stay as the strings the caller passed.
        val map = ArrayMap<String, Any>()
        map["uid"] = uid
        map["orderId"] = orderId
        map["briFee"] = briFee
        map["parkingFee"] = parkingFee
        map["tollFee"] = tollFee
        map["lat"] = lat
        map["lon"] = lon
        // fare is added only when serviceType is 5. With 5 the map has eight keys; with any other
        // value it has seven, and the fare argument is dropped.
        if (serviceType == 5) {
            map["fare"] = fare
        }
        return observe(service.payTaxiCash("$tokenType $accessToken", map))
    }

    /**
     * 获取附近订单
     *
     * @param accessToken token
     *
     * @param lat 纬度
     *
     * @param lon 经度
     *
     * @param current 当前页
     *
     * @param serviceTypeIds 选择订单模式
     */
    fun getNearOrders(
        tokenType: String, accessToken: String,
        lat: Double, lon: Double, current: Int,
        serviceTypeIds: Int, type: Int, pickTaskSwitch: Int
    ): Observable<Results<NearOrderBean>> {
        // Parameter names differ from the keys sent. serviceTypeIds goes out as serviceType, type
        // as orderType and pickTaskSwitch as robFilter. current is the page number from the doc
        // and is forwarded as given.
        val map = ArrayMap<String, Any>()
        map["lat"] = lat
        map["lon"] = lon
        map["current"] = current
        map["serviceType"] = serviceTypeIds
        map["orderType"] = type
        map["robFilter"] = pickTaskSwitch
        return observe(
            service.getOrderPool(
                "$tokenType $accessToken", map
            )
        )
    }

    /**
     * 通过区域码获取计价模型
     *
     * @param accessToken token
     *
     * @param adCode 区域码
     */
    fun getPricingModel(
        tokenType: String, accessToken: String,
        distance: Int, adCode: String
    ): Observable<Results<pricingModelBean>> =
        observe(
            service.valuation(
                "$tokenType $accessToken",
                distance, adCode
            )
        )

    /**
     * 上传司机订单滚动位置
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     *
     * @param lon 经度
     *
     * @param lat 纬度
     */
    fun reportOrderLocation(
        tokenType: String, accessToken: String,
        orderId: String, lon: String, lat: String
    ): Observable<Results<Any>> =
        observe(
            service.bailout(
                "$tokenType $accessToken",
                orderId, lon, lat, 2, 2
            )
        )

    /**
     * 司机取消订单
     *
     * @param accessToken token
     *
     * @param lat 纬度
     *
     * @param lon 经度
     *
     * @param orderId 订单id
     */
    fun cancelOrderByDriver(
        tokenType: String,
        accessToken: String,
        lat: Double,
        lon: Double,
        orderId: Int,
        isFromServer: Int,
        reason: String
    ): Observable<Results<String>> {
        // isFromServer is sent under the key isSelf, and isDriver is fixed to 1. The position keys
        // are cancelLat and cancelLon, not the lat and lon used by the other maps in this class.
        val map = ArrayMap<String, Any>()
        map["cancelLat"] = lat
        map["cancelLon"] = lon
        map["orderId"] = orderId
        map["isDriver"] = 1
        map["isSelf"] = isFromServer
        map["reason"] = reason
        return observe(
            service.cancel(
                "$tokenType $accessToken",
                map
            )
        )
    }


    /**
     * 获取取消订单原因
     *
     * @param tokenType
     * @param accessToken
     * @param orderId
     * @param type
     */
    fun getCancelReasons(
        tokenType: String,
        accessToken: String,
        orderId: Int,
        type: Int
    ): Observable<Results<CancelReasonBean>> {
        // A fixed 1 is passed ahead of orderId and type to getTag, and type is forwarded
        // unchanged. The result comes back as a CancelReasonBean for the caller to present.
        return observe(
            service.getTag(
                "$tokenType $accessToken",
                1, orderId, type
            )
        )
    }

    /**
     * 司机抢单的订单
     *
     * @param accessToken token
     *
     */
    fun getRobOrders(
        tokenType: String, accessToken: String
    ): Observable<Results<List<CallCarOrdersPoolListBean>>> {
        // Returns the same element type as getOrdersPool but reads getPickedOrders, so callers can
        // treat the pool list and the picked list the same way.
        return observe(
            service.getPickedOrders(
                "$tokenType $accessToken"
            )
        )
    }

    /**
     * 通过手机号获取司机信息
     */
    fun getDriverInfoByMobile(
        tokenType: String, accessToken: String,
        mobile: String
    ): Observable<Results<CallCarDiverInfo>> = observe(
        service.getCallDriverInfo(
            "$tokenType $accessToken",
            mobile
        )
    )

    /**
     * 上客
     */
    fun confirmPickup(
        tokenType: String, accessToken: String,
        mobile: Int
    ): Observable<Results<Any>> = observe(
        service.cancelDriverOccupySeat("$tokenType $accessToken", mobile)

    )

    /**
     * 保存订单结束录音
     */
    fun uploadOrderPhotos(
        tokenType: String, accessToken: String,
        orderId: Int, urls: String
    ): Observable<Results<Any>> = observe(
        service.saveMP3(
            "$tokenType $accessToken",
            orderId, urls
        )
    )

    /**
     * 更改地址
     */
    fun updateOrderAddress(
        tokenType: String, accessToken: String,
        type: Int, location: Location, destinationAdCode: String, destinationAddress: String, lan: Double, lon: Double, orderId: Int
    ): Observable<Results<UpdateAddress>>{
        // The map allows null values because Location.getExtras() may return null and the bundle
        // may lack "address" or "adcode". In those cases the start address and start ad code are
        // stored as null.
        val map = ArrayMap<String, Any?>()
        // A type of 0 goes to editDestination with ten keys, including isDriver set to 1. Any
        // other type goes to onePriceDestination with the same keys minus isDriver. In both
        // branches the parameter lan is used as the end latitude and lon as the end longitude.
        if (type == 0) {
            map["startLng"] = location.longitude
            map["startLat"] = location.latitude
            map["startAddress"] = location.extras?.getString("address")
            map["startAdCode"] = location.extras?.getString("adcode")
            map["endLng"] = lon
            map["endLat"] = lan
            map["endAddress"] = destinationAddress
            map["endAdCode"] = destinationAdCode
            map["isDriver"] = 1
            map["orderId"] = orderId
            return observe(
                service.editDestination(
                    "$tokenType $accessToken",
                    map as Map<String, Any>
                )
            )
        } else {
            // These are the same nine location and order fields as the type 0 branch, entered in a
            // different order. ArrayMap does not keep insertion order, so the order of these lines
            // does not affect what is sent.
            map["endAdCode"] = destinationAdCode
            map["endAddress"] = destinationAddress
            map["endLat"] = lan
            map["endLng"] = lon
            map["orderId"] = orderId
            map["startAdCode"]=location.extras?.getString("adcode")
            map["startAddress"]= location.extras?.getString("address")
            map["startLat"] = location.latitude
            map["startLng"] = location.longitude
            return observe(
                service.onePriceDestination(
                    "$tokenType $accessToken",
                    map as Map<String, Any>
                )
            )
        }
    }

    /*提交预计到达时间*/
    fun getReachTime(
        tokenType: String, accessToken: String,
        lat: Double, lon: Double, orderId: Int
    ):Observable<Results<ReachTimeBean>> {
        // Sends only lat, lon and orderId to reach. reportCurrentAddress adds address to the same
        // keys and calls arriveReach instead.
        val map=ArrayMap<String,Any>()
        map["lat"]=lat
        map["lon"]=lon
        map["orderId"]=orderId
        return observe(service.reach(
            "$tokenType $accessToken",map
        ))
    }

    /**
     * 上报当前地址
     */
    fun reportCurrentAddress(
        tokenType: String,
        accessToken: String, address: String,
        lat: Double,
        lon: Double,
        orderId: Int
    ): Observable<Results<String>> {
        // Same four keys as getBoardTime, but sent to arriveReach and answered with a String
        // rather than a BoardTimeBean.
        val map = ArrayMap<String, Any>()
        map["lat"] = lat
        map["lon"] = lon
        map["orderId"] = orderId
        map["address"] = address
        return observe(
            service.arriveReach(
                "$tokenType $accessToken",
                map
            )
        )
    }

    /**
     * 到达目的地
     */
    fun submitTripFee(
        uid: Long,
        tokenType: String,
        accessToken: String,
        orderId: Int,
        briFee: String,
        parkingFee: String,
        tollFee: String,
        lat: Double,
        lon: Double,
        fare: String,
        serviceType: Int,

        ): Observable<Results<String>> {
        // Identical keys to submitOrderFee, with the same rule that fare is included only for
        // serviceType 5. Only the service call, collect, differs.
        val map = ArrayMap<String, Any>()
        map["uid"] = uid
        map["orderId"] = orderId
        map["briFee"] = briFee
        map["parkingFee"] = parkingFee
        map["tollFee"] = tollFee
        map["lat"] = lat
        map["lon"] = lon
        if (serviceType == 5) {
            map["fare"] = fare
        }
        return observe(
            service.collect(
                "$tokenType $accessToken", map
            )

        )
    }

    /**
     * 余额支付
     * @param accessToken
     * @param orderId
     * @param briFee  路桥费
     * @param parkingFee    停车费
     * @param tollFee   过路费
     */
    fun payByBalance(
        tokenType: String,
        accessToken: String,
        orderId: Int,
        briFee: String,
        parkingFee: String,
        tollFee: String,
        lat: Double,
        lon: Double
    ): Observable<Results<DriverBalancePay>> {
        // payCode is fixed at 4 rather than taken from a parameter. Unlike the two fee
        // submissions, no uid or fare is sent.
        val map = ArrayMap<String, Any>()
        map["orderId"] = orderId
        map["briFee"] = briFee
        map["parkingFee"] = parkingFee
        map["tollFee"] = tollFee
        map["payCode"] = 4
        map["lat"] = lat
        map["lon"] = lon
        return observe(
            service.drivePay(
                "$tokenType $accessToken",
                map
            )
        )
    }

    /**
     * 司机评价
     *
     * @param accessToken token
     *
     * @param content 内容
     *
     * @param label 标签
     *
     * @param orderId 订单id
     *
     * @param grade 评分
     */
    fun submitComment(
        tokenType: String, accessToken: String,
        content: String, label: String, orderId: Int,
        grade: Int, type: Int
    ): Observable<Results<CommentsOrder>> {
        val map = ArrayMap<String, Any>()
        map["isDriver"] = 1
        map["content"] = content
        map["label"] = label
        map["orderId"] = orderId
        // The two type checks must stay in step. Type 6 (intercity) sends the grade as "rank" to
        // the intercity evaluation. Any other type sends it as "score" to the order comments.
        if (type != 6)
            map["score"] = grade
        else
            map["rank"] = grade


        if (type != 6)
            return observe(service.commentOrder("$tokenType $accessToken", map))
        else
            return observe(
                service.intercityEvaluation(
                    "$tokenType $accessToken", map
                )
            )
    }

    /**
     * Reads the order's addresses through getBillingDetails. It returns UpdateAddress, the same
     * type updateOrderAddress returns, so both results can feed the same handling.
     */
    fun getOrderAddress(
        tokenType: String,
        accessToken: String, orderId: Int
    ): Observable<Results<UpdateAddress>> =
        observe(
            service.getBillingDetails(
                "$tokenType $accessToken", orderId
            )
        )

    /**
     * 查询评价
     *
     * @param accessToken token
     *
     * @param orderId 订单id
     */
    fun getComments(
        tokenType: String,
        accessToken: String, orderId: Int, type: Int
    ): Observable<Results<Comments>> {
        // A type of 6 reads intercity comments and every other type reads comments. This mirrors
        // the type 6 split in submitComment, so a comment written through one endpoint is read
        // back through its counterpart.
        if (type == 6)
            return observe(
                service.intercitycomments(
                    "$tokenType $accessToken",
                    orderId
                )
            )
        return observe(service.comments("$tokenType $accessToken", orderId))
    }

    /*
    * 获取隐私号
    * */
    fun getPrivacyNumber(
        tokenType: String, accessToken: String,
        telA: String, telB: String, orderId: String
    ): Observable<Results<PrivacyNumberBean>> =
        observe(
            service.bindNumber(
                "$tokenType $accessToken", telA, telB, 1, orderId
            )
        )
    /*
    * 更换绑定隐私号
    * */
    fun getPrivacyNumberWithOriginal(
        tokenType: String, accessToken: String,
        telA: String, telB: String, telAOriginal: String, orderId: String
    ): Observable<Results<PrivacyNumberBean>>{
        // telAOriginal sits between telB and the fixed 1 that getPrivacyNumber also sends. orderId
        // is a String in both privacy-number methods, whereas most other methods take an Int.
        return observe(
            service.changeBindNumber(
                "$tokenType $accessToken",
                telA, telB, telAOriginal, 1, orderId
            )
        )
    }



    fun getOrderPrice(
        tokenType: String,
        accessToken: String, orderId: Int, orderType: Int,
        briFee: String, tollFee: String, parkingFee: String
    ): Observable<Results<OrderPrice>> {
        // An orderType of 6 asks intercityOrderPrice with orderId alone, so briFee, tollFee and
        // parkingFee only take part on the other path. There, orderPrice receives them after a
        // fixed 1.
        if (orderType == 6)
            return observe(
                service.intercityOrderPrice(
                    "$tokenType $accessToken",
                    orderId
                )
            )

        return observe(
            service.orderPrice(
                "$tokenType $accessToken",
                orderId, 1, briFee, tollFee, parkingFee
            )
        )
    }

    /**
     * date is forwarded as given, and no format is checked here, so the service alone decides
     * whether it is valid.
     */
    fun getSchedulingByDate(
        tokenType: String, accessToken: String,
        date: String
    ): Observable<Results<List<DriverSchedulingInfoListBean>>> = observe(
        service.getDriverShiftList(
            "$tokenType $accessToken",
            date
        )
    )

    /**
     * ids, platform and orderType go to orderOperation unchanged. ids is a single String, so any
     * joining of several ids happens before this call.
     */
    fun markMessagesRead(
        tokenType: String, accessToken: String,
        ids: String, platform: String, orderType: Int
    ): Observable<Results<Any>> {
        return observe(
            service.orderOperation(
                "$tokenType $accessToken",
                ids, platform, orderType
            )
        )
    }

    fun getRouteSchedules(
        tokenType: String, accessToken: String,
        fenceId: Int, groupId: Long, now: Int, routeName: String
    ): Observable<Results<BaseJsonListBean<DriverSchedulingInfoListBean>>> {
        // Zero is sent as an empty string rather than "0". groupId 0L becomes "" while 15L becomes
        // "15", and now 0 becomes "" while 3 becomes "3". fenceId and routeName are forwarded as
        // given.
        val p1 = if (groupId == 0L) "" else groupId.toString()
        val p2 = if (now == 0) "" else now.toString()
        return observe(
            service.getPickTaskList(
                "$tokenType $accessToken",
                fenceId, p1, p2, routeName
            )
        )
    }

    /**
     * Takes only the token and no filter arguments, and returns the result as a List<RouteBean>.
     */
    fun getAllRoutes(
        tokenType: String,
        accessToken: String
    ): Observable<Results<List<RouteBean>>> =
        observe(service.getAllRoute("$tokenType $accessToken"))

    /**
     * 更新订单状态
     */
    fun updateOrderStatus(
        tokenType: String,
        accessToken: String,
        dispatchId: Int,
        status: Int,
        jwGuid: Int
    ): Observable<Results<Any>> {
        // dispatchId, status and jwGuid pass straight to handleOrder in that order, with no checks
        // on their values.
        return observe(
            service.handleOrder(
                "$tokenType $accessToken",
                dispatchId, status, jwGuid
            )
        )
    }

    /**
     * One of three seat calls. getAccountedSeats lists occupied seats, confirmPickup calls
     * cancelDriverOccupySeat, and this method calls saveDriverOccupySeat.
     */
    fun sendContactNotice(
        tokenType: String,
        accessToken: String,
        dispatchId: Int,
        contactPhone: String,
        seatNum: Int
    ): Observable<Results<Any>> {
        // dispatchId, contactPhone and seatNum are forwarded unchanged. The response carries no
        // typed body, only Results<Any>.
        return observe(
            service.saveDriverOccupySeat(
                "$tokenType $accessToken", dispatchId, contactPhone, seatNum
            )
        )
    }

    /*
    * 获取起终点围栏区域*/
    fun getFenceArea(
        tokenType: String, accessToken: String,
        lat: Double, lon: Double, originAdCode: String, originName: String, areaAdCode: String,
        areaName: String
    ): Observable<Results<FenceAreaHttpBean>> {
        // Every value is a String: isUp is "1" and the coordinates go through toString. That keeps
        // the cast to Map<String, String> below true. areaAdCode and areaName go out as
        // placeAdCode and placeName.
        val map = ArrayMap<String, Any>()
        map["isUp"] = "1"
        map["lat"] = lat.toString()
        map["lon"] = lon.toString()
        map["placeAdCode"] = areaAdCode
        map["placeName"] = areaName
        map["originAdCode"] = originAdCode
        map["originName"] = originName
        return observe(
            service
                .chooseOriginAndPlaceFence(
                    "$tokenType $accessToken",
                    map as Map<String, String>
                )
        )
    }

    /**
     * Takes the contact, the drop-off ("off") and boarding ("out") points with their fence ids,
     * the passenger count, price, shift and payCode. All of these become one string map for
     * saveDriverDeclaration.
     */
    fun submitIntercityOrder(
        tokenType: String, accessToken: String,
        contactName: String, contactPhone: String, offAddress: String, offFenceId: Int, offLat: Double,
        offLon: Double, outAddress: String, outFenceId: Int, outLat: Double, outLon: Double,
        passengersNum: Int, peoplePrice: String ,shiftId : Int, payCode: Int): Observable<Results<RechargePaymentHttpBean>>{
        // Every number is turned into a string before it goes in, so the map can be cast to
        // Map<String, String>. For example, offFenceId 12 goes in as "12" and offLat 30.5 as
        // "30.5". Any new field must also be a String.
        val map = ArrayMap<String, Any>()
        map["contactName"] = contactName
        map["contactPhone"] = contactPhone
        map["offAddress"] = offAddress
        map["offFenceId"] = offFenceId.toString()
        map["offLat"] = offLat.toString()
        map["offLon"] = offLon.toString()
        map["outAddress"] = outAddress
        map["outFenceId"] = outFenceId.toString()
        map["outLat"] = outLat.toString()
        map["outLon"] = outLon.toString()
        map["passengersNum"] = passengersNum.toString()
        map["peoplePrice"] = peoplePrice
        map["shiftId"] = shiftId.toString()
        map["payCode"] = payCode.toString()
        // The answer is a RechargePaymentHttpBean, the same type requestRechargePayment returns,
        // so callers can handle both results with the same payment handling.
        return observe(
            service.saveDriverDeclaration(
                "$tokenType $accessToken",map as Map<String, String>
            )
        )
    }
}
