/*
 * Holds one page of nearby order records with its size and total count; each nested Record is a
 * mutable order summary whose fields start at defaults or null.
 */
package cn.seldenor.lpublic.data.entry.data.specially

class NearOrderBean {

    /**
     * Stays null, not empty, until a list is assigned.
     */
    var records: List<Record>? = null
    var size : Int = 0
    var total : Int = 0

    class Record {
        var carType: Int = 1                 // 车型
        var destinationAddress: String? = null   // 目的地地址
        var driverPrice: Double? = null          // 司机预期
        var isAppointment: Int = 0           // 是否是预约单
        /**
         * Unlike the other is-flags, this one is nullable with no default.
         */
        var isFriendshake: Int? = null
        var isOnePrice: Int = 0              // 是否一口价
        var isPooling: Int = 0               // 是否拼车
        var nickName: String? = null             // 用户名称
        var orderId: Int = 0                 // 订单id
        var orderSn: String? = null              // 订单sn
        var originAddress: String? = null        // 起始地址
        var orderType: Int = 6               // 订单类型
        var reckonDistance: Double? = null       // 测算距离
        var reckonPrice: Double? = null          // 测算价格
        var startTime: String? = null        // 开始时间
        var userName: String? = null

    }
}
