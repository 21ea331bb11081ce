package cn.seldenor.lpublic.data.entry.data.specially

/**
 * @Description：订单模拟计价--实体类
 */
data class OrderPrice(
    //交易价格
    var transactionPrice: Double,
    //司机到账
    var driverPrice: Double,
    //车程费
    var tripFee: Double,
    //陪驾费
    var driverFee: Double,
    //保险费
    var insuranceExpenses: Double,
    //信息费
    var messageFee: Double,
    //税费
    var taxes: Double,
    //时长
    var duration: Int,
    //开始时间
    var startTime: String,
    //结束时间
    var endTime: String,
    //行驶距离
    var distance: Int,
    //支付方式编号
    var payCode: Int,
    //交易平台
    var platform: String,
    //费用明细列表
    var priceDetails: MutableList<PriceDetail>
)
