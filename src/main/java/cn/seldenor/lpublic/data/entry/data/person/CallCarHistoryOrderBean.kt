package cn.seldenor.lpublic.data.entry.data.person

/**
 * One order of the call-car history (call/call/myCallOrders).
 */
data class CallCarHistoryOrderBean(
    val orderStatus: String?,//订单状态
    val orderStatusTextColor: Int,//订单状态文字颜色
    val mobileText: String?,//乘客手机号
    val orderCreateTimeText: String?,//下单时间
    val voiceTimeText: String?//语音时长
) {
    /**
     * 语音是否正在播放
     */
    var isPlayAudio: Boolean = false
}
