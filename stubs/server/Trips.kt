// Stands in for the backend's designated-driving trip (which can't be had), over the orders that Realtime holds and
// their drivers took: the driver reaches the passenger (trip state 90 -> 100), the passenger boards (110), the trip
// ends at the destination (130); the driver may set the destination, wait halfway, call the passenger through a
// privacy number, or cancel with a reason. The price of the trip is Realtime's fare of the distance the app's trace
// reports (socket id 30) plus the waiting fee: the wait at the pick-up (reach to board, or the wait the app reports,
// id 31, whichever is longer) and the halfway waits, free for FREE_WAIT_S, then WAIT_PRICE a started minute.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap
import kotlin.math.ceil

/** An order's trip: its state, times (epoch seconds), destination set by the driver, waits (s), privacy number, distance reported. */
class Stroke(
    var status: Int = 90, var reachTime: Long = 0, var boardTime: Long = 0, var destination: Map<String, Any>? = null,
    var reportedWait: Int = 0, var halfwayBegin: Long = 0, var halfwayTotal: Long = 0, var telA: String? = null,
    var telX: String? = null, var cancelReason: String? = null, var traced: Boolean = false
)

object Trips {
    private const val FREE_WAIT_S = 600
    private const val WAIT_PRICE = 1.0
    private val strokes = WeakHashMap<Order, Stroke>()

    fun stroke(order: Order) = strokes.getOrPut(order) { Stroke() }

    private fun now() = System.currentTimeMillis() / 1000

    /** The order's trip fields as the driver reads them with the order (order/order-info). */
    fun info(order: Order): Map<String, Any?> {
        val s = stroke(order)
        return mapOf("strokeStatus" to s.status, "reachTime" to s.reachTime, "boardTime" to s.boardTime) +
            (s.destination?.let { mapOf("destination" to it) } ?: emptyMap())
    }

    /** Seconds waited: at the pick-up (or as the app reports it) and halfway, a halfway wait in progress included. */
    private fun waited(s: Stroke): Long {
        val atPickUp = if (s.reachTime == 0L) 0 else (if (s.boardTime > 0) s.boardTime else now()) - s.reachTime
        return maxOf(atPickUp, s.reportedWait.toLong()) + s.halfwayTotal + if (s.halfwayBegin > 0) now() - s.halfwayBegin else 0
    }

    /** The waiting fee of the order: free for FREE_WAIT_S, then WAIT_PRICE a started minute. */
    fun waitFee(order: Order): Double = strokes[order]?.let { ceil(maxOf(0L, waited(it) - FREE_WAIT_S) / 60.0) * WAIT_PRICE } ?: 0.0

    /** The trip's calls; null when [call] is not one of them. */
    fun route(call: String, p: Map<String, String>, me: Driver?): MockResponse? = synchronized(Realtime) {
        val answer: (Order, Stroke) -> MockResponse = when (call) {
            "PUT /special/reach" -> { o, s -> step(o, s, 90, 100) { s.reachTime = now(); mapOf("reachTime" to s.reachTime) } }
            "PUT /special/board" -> { o, s -> step(o, s, 100, 110) { s.boardTime = now(); mapOf("startTime" to s.boardTime) } }
            "PUT /special/arrive" -> { o, s -> step(o, s, 110, 130) { halfway(s, 1); null } }
            "POST /special/editDestination", "POST /special/onePriceReplaceDestination" -> { o, s -> destination(o, s, p) }
            "POST /order/order/onHalfway" -> { o, s -> if (s.status !in 110..129) Backend.fail("行程未开始") else Backend.ok(halfway(s, p["status"]?.toIntOrNull())) }
            "GET /order/order/getHalfwayInfo" -> { _, s -> Backend.ok(mapOf("status" to if (s.halfwayBegin > 0) 1 else 0,
                "beginTime" to s.halfwayBegin, "totalWaitTime" to s.halfwayTotal)) }
            "POST /manage/privacyNumber/axbBind" -> { o, s -> bind(o, s, p["telA"], p["telB"], null) }
            "POST /manage/privacyNumber/axbBindChange" -> { o, s -> bind(o, s, p["telA"], p["telB"], p["telAOriginal"]) }
            "POST /special/cancel" -> { o, s -> cancel(o, s, p) }
            else -> return null
        }
        if (me == null) return Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
        val order = Realtime.orders.find { "${it.id}" == p["orderId"] && it.driverUid == me.uid && Orders.trip(it).accepted }
            ?: return Backend.fail("订单不存在")
        if (order.status == 8) return Backend.fail("订单已取消")
        answer(order, stroke(order))
    }

    /** The trip moves from state [from] to [to]; [then] gives the answer's data. */
    private fun step(order: Order, s: Stroke, from: Int, to: Int, then: () -> Any?): MockResponse {
        if (s.status != from) return Backend.fail("订单状态异常")
        s.status = to
        val data = then()
        println("[server] order ${order.id}: trip state $to" + if (to == 130) ", fare ${Backend.money(Realtime.fare(order))}" else "")
        return Backend.ok(data)
    }

    private fun destination(order: Order, s: Stroke, p: Map<String, String>): MockResponse {
        val address = p["endAddress"]
        val lat = p["endLat"]?.toDoubleOrNull()
        val lon = p["endLng"]?.toDoubleOrNull()
        if (address.isNullOrEmpty() || lat == null || lon == null) return Backend.fail("请选择目的地")
        if (s.status >= 130) return Backend.fail("行程已结束")
        s.destination = mapOf("address" to address, "lat" to "$lat", "lon" to "$lon")
        println("[server] order ${order.id}: destination $address ($lat, $lon)")
        return Backend.ok(null)
    }

    /** Halfway wait: status 0 starts it, 1 ends it (the app's codes). */
    private fun halfway(s: Stroke, status: Int?): Any? {
        if (status == 0 && s.halfwayBegin == 0L) s.halfwayBegin = now()
        if (status == 1 && s.halfwayBegin > 0) {
            s.halfwayTotal += now() - s.halfwayBegin
            s.halfwayBegin = 0
        }
        return null
    }

    /** Binds the driver's number telA and the passenger's telB to a privacy number; a change names the telA bound before. */
    private fun bind(order: Order, s: Stroke, telA: String?, telB: String?, original: String?): MockResponse {
        if (telA == null || !telA.matches(Regex("1\\d{10}"))) return Backend.fail("请输入正确的手机号")
        if (original != null && original != s.telA) return Backend.fail("原号码未绑定")
        s.telA = telA
        s.telX = "1705" + "%07d".format(order.id)
        println("[server] order ${order.id}: $telA and $telB bound to ${s.telX}")
        return Backend.ok(mapOf("status" to 1, "telA" to telA, "telX" to s.telX))
    }

    private fun cancel(order: Order, s: Stroke, p: Map<String, String>): MockResponse {
        if (p["reason"].isNullOrEmpty()) return Backend.fail("请选择取消原因")
        if (s.status >= 110) return Backend.fail("行程已开始，不能取消")
        order.status = 8
        s.cancelReason = p["reason"]
        println("[server] order ${order.id} cancelled by its driver: ${p["reason"]}")
        return Backend.ok("订单已取消")
    }

    /** The passenger changes the destination of order [id]; its driver is told over the socket (15/15). */
    fun passengerDestination(id: Int, address: String, lat: Double, lon: Double) = synchronized(Realtime) {
        val order = Realtime.orders.first { it.id == id }
        stroke(order).destination = mapOf("address" to address, "lat" to "$lat", "lon" to "$lon")
        println("[server] order $id: the passenger changed the destination to $address ($lat, $lon)")
        order.driverUid?.let { Realtime.push(it, 15, 15, mapOf("endAddress" to address, "offerPrice" to Backend.money(Realtime.fare(order)),
            "endLat" to "$lat", "endLng" to "$lon")) }
    }

    /** Whether the app reports the order's distance (socket id 30), which then prices it in place of the positions. */
    fun traced(order: Order) = strokes[order]?.traced == true

    /** The app's trip data over the socket: the distance (id 30, m) and the wait (id 31, s); the price goes back. */
    fun report(m: JsonObject) {
        val order = Realtime.orders.find { it.id == m["orderId"]?.asInt } ?: return
        val data = m.getAsJsonObject("data") ?: return
        val s = stroke(order)
        val uid = m["uid"].asLong
        if (m["id"].asInt == 31) {
            s.reportedWait = data["waitTime"]?.asInt ?: 0
            Realtime.push(uid, 31, 10, mapOf("waitTime" to "${waited(s)}", "waitPrice" to Backend.money(waitFee(order))))
            return
        }
        s.traced = true
        order.mileage = (data["distance"]?.asInt ?: 0) / 1000.0
        val price = Realtime.fare(order)
        Realtime.push(uid, 30, 9, mapOf("mileage" to Backend.money(order.mileage), "mileageFee" to Backend.money(price - 10 - waitFee(order)),
            "time" to waited(s), "howFee" to "10.00", "price" to Backend.money(price), "driverPrice" to Backend.money(price * 0.8),
            "waitTime" to "${waited(s)}", "waitPrice" to Backend.money(waitFee(order))))
    }
}
