package cn.seldenor.lpublic.data.entry.data.specially

/**
 * Flags here are Int codes, 0 for no and 1 for yes, not Booleans. Statuses use the numbered codes
 * listed on each field. Unset Long times read as 0 and unset amounts as null.
 */
class OrdeInfo {
    /*创建时间 */
    var appointmentTime: Long = 0
    /*起步价 */
    var price: Double?=null
    /*上客时间 */
    var reachTime: Long = 0
    /*出发时间 */
    var startTime: String? = null
    /*	客户手机号*/
    var clientMobile: String? = null
    /**出行距离 ( C&C 车载公里)*/
    var travelDistance: Double? = null
    /*终点*/
    var destination: Location?=null
    /*起点*/
    var origin: Location?=null
    /*下班时间*/
    var outTime: Long = 0
    /*预约时间 */
    var boardTime: Long = 0
    /*乘客距离*/
    var passengerDistance: Double? = null
    /*订单流水码 */
    var orderSn: String? = null
    /*座位数 */
    var children: Int = 0
    /*成人*/
    var adult: Int = 0
    /*总收入*/
    var driverPrice: Double? = null
    /*乘车人昵称*/
    var userName: String? = null
    /*路程中状态 
0-等待接单,1-司机接单,2-客户上车,3-司机到达,4-计费中,5-客户下车,6-订单结算,7-司机就位,8-专车调度 */
    var strokeStatus: Int = 0
    /*订单状态 0 -未指派, 1-派单中, 2-已指派,3-待抢单,4-抢单完成,5-用户取消,6-平台取消, 7-已完成 8-司机放弃 */
    var orderStatus: Int = 0
    /*乘车人头像 */
    var avatar: String? = null
    /*0-不是 1-是 */
    var isAppointment: Int = 0
    /*服务类型 2-专车 4-代驾 5-出租 6-城际 */
    var serviceType: Int = 0
    /*预计车程*/
    var offerDistance: Double? = null
    /*城市代码 */
    var cityCode: String = ""
    /*是否一口价 0 否 1 是*/
    var isOnePrice: Int = 0
    /*司机端一口价*/
    var offerPrice: Double? = null
    /*是否是专线 0 不是 1 是*/
    var isCharter: Int? = 0
    /**
     * Unlike the other flags this defaults to null, so an unset value stays distinct from 0.
     */
    var isFriendshake: Int? = null
    /**联系方式 */
    var mobile: String? = null
    /*价格模式*/
    var pricingModel: Int = 0
    /**车型 客运专线 */
    var charterType: Int? = 0
    /**路线返程起点*/
    var routeOrigin: String = ""
    /**路线返程终点*/
    var routeDestination: String = ""
    /**备注信息*/
    var remark: String = ""
    /*平台id */
    var tenantId: Int = 0
    /*预约单id */
    var agentId: Int = 0

    /**
     * Coordinates are kept as strings and must be parsed before numeric use.
     */
    class Location {
        /*地图坐标 */
        var lat: String? = null
        /*地图坐标 */
        var lon: String? = null
        /*地图地址 */
        var address: String? = null
    }
}
