/*
 * Keeps one order's trace state. init builds the Trace, keyed by service id 1 with the package
 * name as entity, and the LBSTraceClient. setStartTime, then prepareDistanceRequest, build the
 * mileage query that getDistanceRequest hands out. orderId and price are only stored here for
 * callers to read back.
 */
package app.common.map.helper

import android.app.Application
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.track.DistanceRequest

/**
 * 鹰眼轨迹：本机的轨迹（实体名为应用包名）在轨迹服务中采集，行程的里程按上车时间到现在的轨迹点查询
 */
class TraceHelper {
    private var client: LBSTraceClient? = null
    /**
     * Because this is lateinit, getTrace and prepareDistanceRequest throw before init has run.
     */
    private lateinit var trace: Trace
    /**
     * getDistanceRequest throws until prepareDistanceRequest has run once.
     */
    private lateinit var distanceRequest: DistanceRequest
    /** 正在采集轨迹的订单 */
    var orderId = 0
        private set
    /** 上车时间（秒） */
    private var startTime = 0L
    /** 最近一次推送的订单价格 */
    var price = ""
        private set

    fun init(app: Application, elevation: Int) {
        trace = Trace(SERVICE_ID, app.packageName)
        client = LBSTraceClient(app)
    }

    fun getClient(): LBSTraceClient? = client

    fun getTrace(): Trace = trace

    /** 查询上车时间到现在的里程 */
    fun prepareDistanceRequest() {
        // The end converts now from milliseconds to seconds to match startTime. For example, a
        // start of 1000 and now 1,600,000 ms query 1000 to 1600.
        distanceRequest = DistanceRequest(trace.entityName, startTime, System.currentTimeMillis() / 1000)
    }

    fun getDistanceRequest(): DistanceRequest = distanceRequest

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setTraceInterval(traceInterval: Int) {
        // The same value is used for both the gather and the pack interval. Before init the client
        // is null and nothing happens.
        client?.setInterval(traceInterval, traceInterval)
    }

    fun setGatherAndPackInterval(gatherInterval: Int, packInterval: Int) {
        client?.setInterval(gatherInterval, packInterval)
    }

    fun setPrice(price: String) {
        this.price = price
    }

    private companion object {
        const val SERVICE_ID = 1L
    }
}
