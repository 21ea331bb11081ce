// Stands in for the backend's order side (which can't be had), over the orders that Realtime holds: an order
// pushed to a driver is taken by him (special/submit), its bill is computed from the trip's mileage and the fees
// the driver enters (bridge, toll, parking), then collected from the passenger (special/collect; the passenger
// pays later) or paid by the driver from his balance (trade/drivePay); while the passenger has not paid, the
// driver may remind him once; the driver rates the passenger with the labels of the seed, and picks a cancel reason
// among the seed's; a driver on an order may call for help (recorded). The bill, payment, reminder and evaluation of
// each order are kept beside Realtime's order.
package server

import okhttp3.mockwebserver.MockResponse
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap

/** An order's part on this side: taken, its fees (bridge, toll, parking), the fare a taxi driver entered, settled, reminders, evaluation. */
class Trip(
    var accepted: Boolean = false, var fees: List<Double> = listOf(0.0, 0.0, 0.0), var fare: Double? = null, var settled: Int = 0,
    var reminders: Int = 0, var comment: Map<String, Any?>? = null, val created: Long = System.currentTimeMillis()
)

object Orders {
    /** [Trip.settled]: the bill is collected from the passenger, who has not paid yet */
    const val COLLECTED = 1
    /** [Trip.settled]: the bill is paid (by the passenger, or by the driver from his balance) */
    const val PAID = 2
    private val trips = WeakHashMap<Order, Trip>()

    /** The calls for help received (`POST user/bailout`): the request's params plus the sender's uid. */
    val bailouts = mutableListOf<Map<String, String>>()

    private fun seed(key: String) = Backend.seedJson[key]

    fun trip(order: Order) = trips.getOrPut(order) { Trip() }

    /** The HTTP calls of the order side; null when [call] is not one of them. */
    fun route(call: String, seg: List<String>, p: Map<String, String>, me: Driver?): MockResponse? = synchronized(Realtime) {
        val path = seg.dropLast(1).joinToString("/")
        val id = seg.last().toIntOrNull() ?: p["orderId"]?.toIntOrNull()
        val answer: ((Driver) -> MockResponse) = when {
            call.startsWith("GET ") && (path == "order/order-info" || path == "intercity/orderInfo") -> { d -> mine(d, id, false) { o, t -> Backend.ok(info(o, t)) } }
            call == "POST /special/submit" -> { d -> take(d, id) }
            call.startsWith("GET ") && path == "order/computeOrderPrice" -> { d -> mine(d, id) { o, t -> Backend.ok(price(o, if (t.settled == 0) fees(p) else t.fees)) } }
            call == "PUT /special/collect" -> { d -> mine(d, id) { o, t -> settle(o, t, p, COLLECTED) } }
            call == "POST /trade/drivePay" -> { d -> mine(d, id) { o, t -> settle(o, t, p, PAID) } }
            call.startsWith("GET ") && path == "order/payNotice/order-pay" -> { d -> mine(d, id) { _, t -> Backend.ok(mapOf("isNotify" to notify(t))) } }
            call.startsWith("GET ") && path == "order/payNotice/order-pay-notice" -> { d -> mine(d, id) { o, t -> remind(o, t) } }
            call == "GET /user/labelConfigure/constantCondition" -> { _ -> Backend.ok(conditions()) }
            call == "POST /order/comments/order" -> { d -> mine(d, id) { o, t -> comment(o, t, p) } }
            call == "POST /user/bailout" -> { d -> mine(d, id, false) { o, _ -> bailout(o, d, p) } }
            call.startsWith("GET ") && path == "order/comments" -> { d -> mine(d, id) { _, t -> t.comment?.let { Backend.ok(it) } ?: Backend.fail("暂无评价") } }
            else -> return null
        }
        me?.let(answer) ?: Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
    }

    /** The conditions the app picks from: the evaluation's labels and the cancel reasons (the passenger's, the driver's own). */
    private fun conditions() = seed("labels").asJsonObject.deepCopy().apply { seed("cancelReasons").asJsonObject.entrySet().forEach { (k, v) -> add(k, v) } }

    private fun bailout(order: Order, d: Driver, p: Map<String, String>): MockResponse {
        bailouts += p + ("uid" to "${d.uid}")
        println("[server] help called by ${d.uid} on order ${order.id} at ${p["lat"]}, ${p["lon"]}")
        return Backend.ok(null)
    }

    /** The order [id] of driver [d] (pushed to him; taken by him unless [taken] is false), and its trip. */
    private fun mine(d: Driver, id: Int?, taken: Boolean = true, block: (Order, Trip) -> MockResponse): MockResponse {
        val order = Realtime.orders.find { it.id == id && it.driverUid == d.uid && (!taken || trip(it).accepted) }
        return order?.let { block(it, trip(it)) } ?: Backend.fail("订单不存在")
    }

    /** The driver takes the order, unless it is cancelled or another driver has taken it. */
    private fun take(d: Driver, id: Int?): MockResponse {
        val order = Realtime.orders.find { it.id == id } ?: return Backend.fail("订单不存在")
        if (order.status == 8) return Backend.fail("订单已取消")
        if (trip(order).accepted && order.driverUid != d.uid) return Backend.fail("订单已被其他司机接走")
        order.driverUid = d.uid
        trip(order).accepted = true
        println("[server] order ${order.id} taken by ${d.uid}")
        return Backend.ok(null)
    }

    /** Bridge, toll and parking fees of a request (absent: 0). */
    private fun fees(p: Map<String, String>) = listOf("briFee", "tollFee", "parkingFee").map { p[it]?.toDoubleOrNull() ?: 0.0 }

    private fun cents(v: Double) = Math.round(v * 100) / 100.0

    /** The fare a taxi driver entered, else the fare of the trip's mileage. */
    private fun fare(order: Order) = cents(trip(order).fare ?: Realtime.fare(order))

    /** The driver keeps 80% of the fare, and the fees are his. */
    private fun driverFee(order: Order, fees: List<Double>) = cents(fare(order) * 0.8 + fees.sum())

    /** The bill: the fare of the trip's mileage plus the fees, with a line for each. */
    private fun price(order: Order, fees: List<Double>): Map<String, Any> {
        val fare = fare(order)
        val total = cents(fare + fees.sum())
        val lines = listOf("起步价" to minOf(10.0, fare), "里程费（${"%.1f".format(Locale.ROOT, order.mileage)}公里）" to maxOf(0.0, fare - 10.0 - Trips.waitFee(order)),
            "等待费" to Trips.waitFee(order),
            "路桥费" to fees[0], "过路费" to fees[1], "停车费" to fees[2])
        return mapOf("transactionPrice" to total, "driverPrice" to driverFee(order, fees), "tripFee" to total,
            "driverFee" to driverFee(order, fees), "insuranceExpenses" to 0.0, "messageFee" to 0.0, "taxes" to 0.0,
            "duration" to ((System.currentTimeMillis() - trip(order).created) / 60000).toInt(), "startTime" to "", "endTime" to "",
            "distance" to (order.mileage * 1000).toInt(), "payCode" to 0, "platform" to "app",
            "priceDetails" to lines.map { (title, v) -> mapOf("key" to title, "title" to title, "remark" to "", "price" to Backend.money(v)) })
    }

    /** The order as the driver sees it; its status: 5 cancelled, 7 paid, 3 waiting for the passenger's payment, 4 taken, 2 pushed to him. */
    private fun info(order: Order, trip: Trip): Map<String, Any?> {
        val passenger = seed("passenger").asJsonObject
        val status = when {
            order.status == 8 -> 5
            trip.settled == PAID -> 7
            trip.settled == COLLECTED -> 3
            trip.accepted -> 4
            else -> 2
        }
        return mapOf("orderSn" to order.orderSn, "orderStatus" to status, "strokeStatus" to if (trip.accepted) 1 else 0,
            "isAppointment" to 0, "serviceType" to order.serviceType, "userName" to passenger["userName"].asString, "mobile" to passenger["mobile"].asString,
            "origin" to mapOf("lat" to order.lat, "lon" to order.lon, "address" to order.origin),
            "destination" to mapOf("address" to order.destination, "lat" to order.destLat, "lon" to order.destLon), "driverPrice" to driverFee(order, trip.fees),
            "outTime" to trip.created, "adult" to 1, "children" to 0, "isCharter" to 0) + if (trip.accepted) Trips.info(order) else emptyMap()
    }

    /** The bill goes out with the fees (and a taxi's fare) the driver entered: collected from the passenger, or paid by the driver. */
    private fun settle(order: Order, trip: Trip, p: Map<String, String>, how: Int): MockResponse {
        if (trip.settled != 0) return Backend.fail("账单已提交")
        trip.fees = fees(p)
        trip.fare = p["fare"]?.toDoubleOrNull() ?: trip.fare
        trip.settled = how
        println("[server] bill of order ${order.id}: ${Backend.money(fare(order) + trip.fees.sum())} " + if (how == PAID) "paid by the driver" else "to be paid by the passenger")
        return Backend.ok(null)
    }

    /** 1 while the passenger has not paid and was not reminded, 2 once reminded, 0 otherwise (nothing to remind of). */
    private fun notify(trip: Trip) = if (trip.settled != COLLECTED) 0 else if (trip.reminders > 0) 2 else 1

    private fun remind(order: Order, trip: Trip): MockResponse {
        if (trip.settled != COLLECTED) return Backend.fail("订单无需提醒支付")
        trip.reminders++
        println("[server] passenger of order ${order.id} reminded to pay")
        return Backend.ok(mapOf("isNotify" to notify(trip)))
    }

    private fun comment(order: Order, trip: Trip, p: Map<String, String>): MockResponse {
        val score = p["score"]?.toIntOrNull()
        if (trip.settled == 0) return Backend.fail("行程尚未结束")
        if (score == null || score !in 1..5) return Backend.fail("请选择评分")
        trip.comment = mapOf("score" to score, "label" to p["label"], "content" to p["content"])
        println("[server] order ${order.id} rated $score: ${p["label"]} ${p["content"]}")
        return Backend.ok(null)
    }

    /** The passenger pays the collected bill of order [id]; his driver is told (order status 4 over the socket). */
    fun pay(id: Int) = synchronized(Realtime) {
        val order = Realtime.orders.first { it.id == id }
        trip(order).settled = PAID
        println("[server] passenger paid order $id")
        order.driverUid?.let { Realtime.push(it, 15, 3, mapOf("orderStatus" to 4, "orderId" to id), UUID.randomUUID().toString()) }
    }
}
