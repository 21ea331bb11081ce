// Stands in for the backend's realtime side (which can't be had): the WebSocket that the app keeps open
// (Java-WebSocket's server at 127.0.0.1), and over HTTP (handed on by Backend.route) the order pool, the STS key
// for the recordings, the OSS bucket they go to and saveMP3. Its state: the drivers' heartbeats and last
// positions (from the socket), the acknowledgements, and the orders that passengers create. It pushes the
// protocol's messages when that state changes: a new order to the nearest driver on line, a cancel, the price
// of an order while its driver moves, a forced logout.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Order(
    val id: Int, val orderSn: String, val lat: Double, val lon: Double, val origin: String, val destination: String,
    val serviceType: Int, var status: Int = 1, var driverUid: Long? = null, var mileage: Double = 0.0,
    var recordings: String? = null, val appointment: Long = 0,  // the booked time (epoch seconds), 0 for a real-time order
    val destLat: Double? = null, val destLon: Double? = null     // the destination's coordinates, when the passenger gave them
)

class Position(val uid: Long, val lat: Double, val lon: Double, val regionCode: String, val bizStatus: Int, val orderId: String)

object Realtime {
    /** A new order goes to the nearest driver on line within this distance; the pool lists orders within POOL_KM. */
    private const val PUSH_KM = 5.0
    private const val POOL_KM = 10.0
    private const val BUCKET = "recordings"
    private val gson = Gson()
    private var server: WebSocketServer? = null
    /** The socket's port (the app's socket address is ws://127.0.0.1 + ":" + port). */
    var port = 0
        private set
    private val sockets = mutableMapOf<Long, WebSocket>()      // uid -> its connection (named by its heartbeat)
    val heartbeats = mutableMapOf<Long, Int>()                 // uid -> heartbeats received
    val positions = mutableListOf<Position>()                  // as they arrived
    val acks = mutableListOf<String>()                         // messageIds acknowledged
    val requests = mutableListOf<String>()                     // the app's other messages (destination-change confirmations, trip data)
    val orders = mutableListOf<Order>()
    val objects = mutableMapOf<String, Int>()                  // OSS object path -> its size
    private val stsKeys = mutableSetOf<String>()

    /** Starts the socket on [host] (state fresh on each start); returns its port. */
    @Synchronized
    fun start(host: String): Int {
        listOf(sockets, heartbeats, objects).forEach { it.clear() }
        listOf(positions, acks, requests, orders).forEach { it.clear() }
        val started = CountDownLatch(1)
        val s = object : WebSocketServer(InetSocketAddress(host, 0)) {
            override fun onStart() = started.countDown()
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = println("[server] socket opened")
            override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
                synchronized(Realtime) { sockets.values.remove(conn) }
            }
            override fun onMessage(conn: WebSocket, message: String) = synchronized(Realtime) { receive(conn, message) }
            override fun onError(conn: WebSocket?, ex: Exception) = println("[server] socket error: $ex")
        }
        s.isReuseAddr = true
        s.start()
        started.await()
        server = s
        port = s.port
        return port
    }

    fun shutdown() {
        synchronized(this) { server.also { server = null } }?.stop(1000)
    }

    private fun receive(conn: WebSocket, message: String) {
        val m = JsonParser.parseString(message).asJsonObject
        when {
            m.has("id") && m["id"].asInt == 10 -> position(conn, m)
            m.has("driver") && m.has("id") && m["id"].asInt in 30..31 -> Trips.report(m)
            m.has("messageId") && m.size() == 1 -> acks += m["messageId"].asString.also { println("[server] ack $it") }
            m.has("uid") && m.size() == 1 -> {
                val uid = m["uid"].asLong
                sockets[uid] = conn
                heartbeats[uid] = (heartbeats[uid] ?: 0) + 1
                println("[server] heartbeat ${heartbeats[uid]} from $uid")
            }
            else -> requests += message.also { println("[server] socket message $it") }
        }
    }

    /**
     * A driver's position (sent only while on line); with the passenger on board (BizStatus 1) it moves the order's
     * price, until the app reports the trip's distance itself (Trips).
     */
    private fun position(conn: WebSocket, m: JsonObject) {
        val uid = m["uid"].asLong
        val data = m.getAsJsonObject("data")
        val p = Position(uid, data["lat"].asDouble, data["lon"].asDouble, m["DriverRegionCode"].asString, m["BizStatus"].asInt, m["OrderId"].asString)
        val last = positions.lastOrNull { it.uid == uid }
        positions += p
        sockets[uid] = conn
        println("[server] position of $uid: ${p.lat}, ${p.lon} (BizStatus ${p.bizStatus}, OrderId ${p.orderId})")
        val order = orders.find { it.orderSn == p.orderId && it.driverUid == uid && it.status == 1 } ?: return
        if (p.bizStatus == 1 && last != null && !Trips.traced(order)) {
            order.mileage += km(last.lat, last.lon, p.lat, p.lon)
            val price = fare(order)
            push(uid, 30, 9, mapOf("mileage" to Backend.money(order.mileage), "mileageFee" to Backend.money(price - 10),
                "time" to 0, "howFee" to "10.00", "price" to Backend.money(price), "driverPrice" to Backend.money(price * 0.8),
                "waitTime" to 0, "waitPrice" to "0.00"))
        }
    }

    /**
     * A passenger orders at [lat], [lon] to [destination] (at [destLat], [destLon] when given; for the time [appointment],
     * epoch seconds, or now): it goes to the nearest driver on line within PUSH_KM, and waits in the pool until a
     * driver takes it.
     */
    @Synchronized
    @JvmOverloads
    fun createOrder(lat: Double, lon: Double, origin: String, destination: String, serviceType: Int = 4, appointment: Long = 0,
                    destLat: Double? = null, destLon: Double? = null): Order {
        val order = Order(orders.size + 1, "SN%08d".format(orders.size + 1), lat, lon, origin, destination, serviceType,
            appointment = appointment, destLat = destLat, destLon = destLon)
        orders += order
        println("[server] order ${order.id} created at $lat, $lon")
        val nearest = positions.filter { it.uid in sockets }.associateBy { it.uid }.values.minByOrNull { km(lat, lon, it.lat, it.lon) }
        if (nearest != null && km(lat, lon, nearest.lat, nearest.lon) <= PUSH_KM) {
            order.driverUid = nearest.uid
            push(nearest.uid, 15, 1, mapOf("ordersId" to order.id, "isScanOrder" to 0, "serviceType" to serviceType, "orderSn" to order.orderSn))
        }
        return order
    }

    /** The fare of an order's trip so far: 10.00 for the first 3 km, 2.50 a km after them, and the waiting fee (Trips). */
    internal fun fare(order: Order) = 10.0 + 2.5 * maxOf(0.0, order.mileage - 3) + Trips.waitFee(order)

    /** The passenger cancels (cancel type 3); its driver is told, and must acknowledge. */
    @Synchronized
    fun cancelOrder(id: Int) {
        val order = orders.first { it.id == id }
        order.status = 8
        order.driverUid?.let {
            push(it, 15, 3, mapOf("orderStatus" to 8, "orderId" to id, "orderCancleType" to 3), UUID.randomUUID().toString())
        }
    }

    /** The account is logged out from the server's side (e.g. it logged in elsewhere). */
    @Synchronized
    fun forceLogout(uid: Long) = push(uid, 15, 4, null)

    /** Closes a driver's connection, as a server restart would. */
    @Synchronized
    fun disconnect(uid: Long) = sockets.remove(uid)?.close()

    internal fun push(uid: Long, pid: Int, id: Int, data: Any?, messageId: String? = null) {
        val frame = gson.toJson(mapOf("pid" to pid, "id" to id, "code" to 200, "data" to data, "messageId" to messageId))
        val conn = sockets[uid]
        println("[server] push to $uid${if (conn == null) " (not connected)" else ""}: $frame")
        conn?.send(frame)
    }

    /** The HTTP calls of the realtime side; null when [call] is not one of them. */
    fun route(r: RecordedRequest, call: String, p: Map<String, String>, body: String, me: Driver?): MockResponse? = synchronized(this) {
        when {
            call == "POST /order/pool/" || call == "POST /order/pool" -> me?.let { pool(p) } ?: Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
            call == "POST /order/saveMP3/" -> me?.let { saveRecordings(p) } ?: Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
            call == "GET /manage/getStS" -> me?.let { stsKey(r) } ?: Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
            call.startsWith("PUT /$BUCKET/") -> putObject(r, call.substringAfter(" "), body)
            else -> null
        }
    }

    /**
     * The orders not taken yet for a driver of the caller's service type within POOL_KM, nearest first, of the
     * caller's order type, each with its estimated price (the fare of its start) and its time (ms: booked, or ordered).
     */
    private fun pool(p: Map<String, String>): MockResponse {
        val lat = p["lat"]?.toDoubleOrNull() ?: return Backend.fail("定位失败")
        val lon = p["lon"]?.toDoubleOrNull() ?: return Backend.fail("定位失败")
        val records = orders.filter { it.status == 1 && !Orders.trip(it).accepted && "${it.serviceType}" == p["serviceType"] }
            .map { it to km(lat, lon, it.lat, it.lon) }.filter { it.second <= POOL_KM }.sortedBy { it.second }
            .map { (o, d) -> mapOf("orderId" to o.id, "orderSn" to o.orderSn, "orderType" to p["orderType"]?.toIntOrNull(),
                "isAppointment" to if (o.appointment > 0) 1 else 0, "isFriendshake" to 0, "originAddress" to o.origin,
                "destinationAddress" to o.destination, "reckonDistance" to "%.1f".format(Locale.ROOT, d), "reckonPrice" to fare(o),
                "startTime" to "${if (o.appointment > 0) o.appointment * 1000 else Orders.trip(o).created}") }
        return Backend.ok(mapOf("records" to records))
    }

    private fun saveRecordings(p: Map<String, String>): MockResponse {
        val order = orders.find { "${it.id}" == p["orderId"] } ?: return Backend.fail("订单不存在")
        order.recordings = p["urls"]
        println("[server] recordings of order ${order.id}: ${order.recordings}")
        return Backend.ok(null)
    }

    /** Temporary credentials for the recordings' bucket, which is this server's own. */
    private fun stsKey(r: RecordedRequest): MockResponse {
        val keyId = "STS.${UUID.randomUUID()}"
        stsKeys += keyId
        return Backend.ok(mapOf("accessKeyId" to keyId, "accessKeySecret" to UUID.randomUUID().toString(),
            "securityToken" to UUID.randomUUID().toString(), "bucketName" to BUCKET,
            "endpoint" to "http://${r.requestUrl!!.host}:${r.requestUrl!!.port}", "payType" to 4))
    }

    /** OSS PutObject (path style), signed with an access key this server handed out. */
    private fun putObject(r: RecordedRequest, path: String, body: String): MockResponse {
        val keyId = r.getHeader("Authorization")?.substringAfter("OSS ")?.substringBefore(":")
        if (keyId !in stsKeys) return MockResponse().setResponseCode(403)
        objects[path] = body.length
        println("[server] stored $path (${body.length} bytes)")
        return MockResponse().setResponseCode(200).setHeader("ETag", "\"${UUID.randomUUID()}\"")
    }

    /** The distance in km between two points (haversine). */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }
}
