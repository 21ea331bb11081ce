package cn.seldenor.lpublic.data.entry.data.specially

/**
 * 乘客APP 司机APP 正在进行中的订单
 */
class OrderRunning {
    //预约单id
    var appointmentOrderId: Int? = null
    //预约单订单状态
    var appointmentStrokeStatus: Int? = null
        /**
         * Private setter: code outside this class can read the value but never assign it.
         */
        private set
    //路程中状态 0-等待接单,1-司机接单,2-客户上车,3-司机到达,4-计费中,5-客户下车,6-订单结算,7-司机就位,8-专车调度
    var strokeStatus:Int?=0
    //是否有进行中的订单0:没有 1:有
    var exist = 0
    //开始时间
    var date: Long? = null
    //目的地
    var destination: String? = null
    //起点
    var origin: String? = null
    //终点
    var destinationAddress: String? = null
    //起点
    var originAddress: String? = null
    //订单id
    var orderId: Int? = 0
    //订单号
    var orderSn: String? = null

    //服务类型（1.顺风车，2，一般包车, 3. 专线、4.接机、5送机、6代驾、7取消、8结束、9.更换目的地  10.待走合 11.进行中
    var serviceType:Int?=0

    var serverTime:Long?=null

    /**
     * Nullable here, unlike the non-null Int isOnePrice in OrdeInfo.
     */
    var isOnePrice:Int?=0
}
