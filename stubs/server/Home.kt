// Stands in for the backend's home-screen endpoints (which can't be had), handed on by Backend.route: the
// driver's day figures, going on and off duty (the car status kept per driver; the day's hours on line then
// pushed over the socket), the running order and appointment, the certification steps and the declaration. Its
// state: each driver's day so far (seed key "homeDay"), the time on duty in this run, and who has declared
// ("homeDeclared"); a certified driver has passed each certification step, another none yet.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

object Home {
    private val gson = Gson()
    private lateinit var seed: JsonObject
    private val onDutySince = mutableMapOf<Long, Long>()   // uid -> when it went on duty (ms)
    private val onDutyMs = mutableMapOf<Long, Long>()      // uid -> time on duty in this run before that (ms)

    /** The state of a new start, from the seed. */
    @Synchronized
    fun reset() {
        seed = Backend.seedJson
        onDutySince.clear()
        onDutyMs.clear()
    }

    /** The home screen's HTTP calls; null when [call] is not one of them. */
    fun route(call: String, p: Map<String, String>, me: Driver?): MockResponse? = synchronized(this) {
        val handled = call == "GET /user/driver-index" || call == "PUT /user/online/dispatch" || call == "GET /order/order-run" ||
            call.startsWith("GET /user/certify-info/") || call == "GET /user/isDriverDeclare"
        when {
            !handled -> null
            me == null -> Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
            call == "GET /user/driver-index" -> driverIndex(me)
            call == "PUT /user/online/dispatch" -> dispatch(me, p)
            call == "GET /order/order-run" -> orderRunning(me)
            call == "GET /user/isDriverDeclare" -> Backend.ok(if (declared(me)) 1 else 0)
            else -> certifyInfo(me)
        }
    }

    private fun day(me: Driver): JsonObject = seed.getAsJsonObject("homeDay")?.getAsJsonObject("${me.uid}") ?: JsonObject()

    private fun num(o: JsonObject, key: String) = o.get(key)?.asDouble ?: 0.0

    private fun declared(me: Driver) = seed.getAsJsonArray("homeDeclared")?.any { it.asLong == me.uid } == true

    /** Today: the day so far plus this run's time on duty and the orders it gave the driver. */
    private fun driverIndex(me: Driver): MockResponse {
        val day = day(me)
        val orders = Realtime.orders.count { it.driverUid == me.uid }
        return Backend.ok(mapOf("onlineHoursToday" to hours(me),
            "orderNum" to num(day, "orders").toInt() + orders, "completionorderNum" to num(day, "finished").toInt(),
            "todayBilling" to num(day, "billing"), "servicePoint" to num(day, "servicePoint")))
    }

    /** The hours on line today: the day so far plus this run's time on duty. */
    private fun hours(me: Driver): Double {
        val onDuty = (onDutyMs[me.uid] ?: 0) + (onDutySince[me.uid]?.let { System.currentTimeMillis() - it } ?: 0)
        return num(day(me), "onlineHours") + onDuty / 3_600_000.0
    }

    /** On duty (1) needs a certified driver and a position; the car status is kept either way it goes. */
    private fun dispatch(me: Driver, p: Map<String, String>): MockResponse {
        val status = p["carStatus"]?.toIntOrNull() ?: return Backend.fail("参数错误")
        if (p["uid"] != "${me.uid}") return Backend.fail("用户不符")
        if (status == 1) {
            if (me.certifyStatus != 1) return Backend.fail("您还未通过认证，不能出车")
            if (p["lat"]?.toDoubleOrNull() == null || p["lng"]?.toDoubleOrNull() == null) return Backend.fail("定位失败，请稍后再试")
            if (me.carStatus != 1) onDutySince[me.uid] = System.currentTimeMillis()
        } else {
            onDutySince.remove(me.uid)?.let { onDutyMs[me.uid] = (onDutyMs[me.uid] ?: 0) + System.currentTimeMillis() - it }
        }
        me.carStatus = status
        println("[server] car status of ${me.uid}: $status")
        // the day's hours on line change with it: the socket tells the driver (id 13)
        Realtime.push(me.uid, 15, 13, mapOf("onlineTime" to hours(me)))
        return Backend.ok(mapOf("isDeclare" to if (declared(me)) 1 else 0))
    }

    /**
     * The driver's order in progress, taken and real-time (exist 1), if any, and the appointment he took
     * (appointmentOrderId, its time in epoch seconds, start and end; trip state 90: taken).
     */
    private fun orderRunning(me: Driver): MockResponse {
        val taken = Realtime.orders.filter { it.driverUid == me.uid && it.status == 1 && Orders.trip(it).accepted }
        val answer = mutableMapOf<String, Any>("exist" to 0, "serverTime" to System.currentTimeMillis() / 1000)
        taken.lastOrNull { it.appointment == 0L }?.let {
            answer += mapOf("exist" to 1, "orderId" to it.id, "orderSn" to it.orderSn, "strokeStatus" to 1, "originAddress" to it.origin,
                "destinationAddress" to it.destination, "serviceType" to it.serviceType)
        }
        taken.lastOrNull { it.appointment > 0 }?.let {
            answer += mapOf("appointmentOrderId" to it.id, "date" to it.appointment, "appointmentStrokeStatus" to 90,
                "origin" to it.origin, "destination" to it.destination)
        }
        return Backend.ok(answer)
    }

    /** Each step's state (0 waiting for review, 1 passed). */
    private fun certifyInfo(me: Driver): MockResponse {
        val state = if (me.certifyStatus == 1) 1 else 0
        return Backend.ok(mapOf("driving" to state, "travel" to state, "manage" to state, "job" to state,
            "certifyId" to me.uid, "drivingLicenseNumber" to me.drivingLicenseNumber, "licencePlate" to me.licensePlate))
    }
}
