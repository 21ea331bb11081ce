// Stands in for the backend's message, order-receiving mode and QR code endpoints (which can't be had), handed on by
// Backend.route: the messages home's categories with their unread counts, the notices (system 0, activities 1) a
// page of 10 at a time, a driver's balance messages (bank card review 5, withdrawal 6, their details in `extra` as
// the app reads them), each driver's order-receiving mode with the changes left today, his grab addresses, and the
// content of his QR code. Its state: from seed.json's "messages" key the categories, notices and balance messages,
// from "receivingMode" the changes a day and each driver's car level, from "qrCode" the address the code opens;
// the modes and addresses set in this run.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

object Messages {
    private const val PAGE = 10
    private val gson = Gson()
    private lateinit var seed: JsonObject
    /** The notices of every driver (type 0 system, 1 activity), newest first: id, type, title, content, createdAt, url, isRead. */
    val notices = mutableListOf<JsonObject>()
    /** The balance messages (type 5 bank card review, 6 withdrawal), newest first: uid, type, title, content, createdAt, and the details. */
    val balance = mutableListOf<JsonObject>()
    /** Each driver's order-receiving mode, as the app reads it (OrderModeBean). */
    val modes = mutableMapOf<Long, MutableMap<String, Any>>()
    /** The grab addresses: id, user_id, address, lat, lon, created_at. */
    val addresses = mutableListOf<MutableMap<String, Any>>()

    /** Fresh state from the seed (Backend.start). */
    @Synchronized
    fun reset() {
        seed = Backend.seedJson
        val messages = seed.getAsJsonObject("messages")
        notices.clear()
        balance.clear()
        messages.getAsJsonArray("notices").forEach { notices += it.asJsonObject.deepCopy() }
        messages.getAsJsonArray("balance").forEach { balance += it.asJsonObject.deepCopy() }
        (notices + balance).forEachIndexed { i, m -> m.addProperty("id", i + 1) }
        modes.clear()
        addresses.clear()
    }

    /** The calls of the messages, the mode settings and the QR code; null when [call] is not one of them. */
    fun route(call: String, seg: List<String>, p: Map<String, String>, me: Driver?): MockResponse? = synchronized(this) {
        val answer: (Driver) -> MockResponse = when {
            call.matches(Regex("GET /user/message/page/total/\\d+/1")) -> { d -> if (seg[4] == "${d.uid}") totals(d) else Backend.fail("用户不符") }
            call == "GET /user/ad/getMessageList" -> { _ -> noticePage(p["type"]?.toIntOrNull(), p["page"]?.toIntOrNull() ?: 1) }
            call.matches(Regex("GET /user/message/page/\\d+/1/\\d+")) -> { d -> if (seg[3] == "${d.uid}") balancePage(d, seg[5].toInt()) else Backend.fail("用户不符") }
            call == "POST /order/pattern/orderReceivingMode" -> { d -> Backend.ok(mode(d)) }
            call == "POST /order/pattern/setOrdersMode" -> { d -> setMode(d, p) }
            call == "GET /order/getSendOrderLocation" -> { d -> Backend.ok(addresses.filter { it["user_id"] == d.uid }) }
            call == "POST /order/setSendOrderLocation" -> { d -> addAddress(d, p) }
            call == "DELETE /order/deleteSendOrderLocation" -> { d -> deleteAddress(d, p["id"]?.toIntOrNull()) }
            call == "GET /user/driver/getDriverQrCode" -> { d -> qrCode(d, "serviceType=${p["serviceType"]}") }
            call.matches(Regex("GET /intercity/toDriverInfoQrCode/\\d+")) -> { d -> qrCode(d, "serviceType=6") }
            call.matches(Regex("GET /intercity/addPassengersGenerateQr/\\d+")) -> { d -> qrCode(d, "shiftId=${seg[2]}") }
            else -> return null
        }
        me?.let(answer) ?: Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
    }

    /** The driver's messages of a category (a notice type, or his own balance messages). */
    private fun of(d: Driver, type: Int) = when (type) {
        5, 6 -> balance.filter { it["uid"].asLong == d.uid && it["type"].asInt == type }
        else -> notices.filter { it["type"].asInt == type }
    }

    /** Each category of the seed with its messages not read yet. */
    private fun totals(d: Driver) = Backend.ok(seed.getAsJsonObject("messages").getAsJsonArray("categories").map {
        val c = it.asJsonObject
        mapOf("type" to c["type"].asInt, "title" to c["title"].asString, "subTitle" to c["subTitle"].asString,
            "number" to of(d, c["type"].asInt).count { m -> m["isRead"]?.asInt != 1 })
    })

    private fun noticePage(type: Int?, page: Int): MockResponse {
        if (type == null || page < 1) return Backend.fail("参数错误")
        val records = notices.filter { it["type"].asInt == type }.drop((page - 1) * PAGE).take(PAGE).map { m ->
            listOf("id", "title", "content", "createdAt", "url").associateWith { m[it].asString } + ("name" to m["title"].asString)
        }
        return Backend.ok(mapOf("records" to records))
    }

    /** The balance messages, their details in `extra` as HTML-escaped JSON ({"content": {...}}), the amounts a JSON array in it. */
    private fun balancePage(d: Driver, type: Int) = Backend.ok(mapOf("records" to of(d, type).map { m ->
        val content = mapOf("applyTime" to m["applyTime"]?.asString, "remark" to m["remark"]?.asString, "type" to m["cashType"]?.asInt,
            "cashPrice" to m["cashPrice"]?.let { escape(it.toString()) })
        mapOf("id" to m["id"].asInt, "name" to m["title"].asString, "title" to m["title"].asString, "content" to m["content"].asString,
            "extra" to escape(gson.toJson(mapOf("content" to content))), "applyTime" to "", "cashPrice" to "", "remark" to "",
            "createdAt" to m["createdAt"].asString, "type" to type, "cashType" to (m["cashType"]?.asInt ?: 0),
            "isRead" to (m["isRead"]?.asInt ?: 0), "url" to "")
    }))

    private fun escape(s: String) = s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    /** The driver's mode: platform dispatch (order_type 0) until he sets one; his car level; the changes left today. */
    private fun mode(d: Driver) = modes.getOrPut(d.uid) {
        val modeSeed = seed.getAsJsonObject("receivingMode")
        mutableMapOf("order_type" to 0, "use_car_level" to "", "update_number" to modeSeed["updateNumber"].asInt, "start_time" to 0,
            "end_time" to 0, "car_level" to (modeSeed.getAsJsonObject("carLevels")["${d.uid}"]?.asInt ?: 1), "type" to 0)
    }

    /** Saves the mode (order type 0 or 1) while changes are left today; the answer is the mode as saved. */
    private fun setMode(d: Driver, p: Map<String, String>): MockResponse {
        val orderType = p["orderType"]?.toIntOrNull()
        if (orderType !in listOf(0, 1) || p["type"]?.toIntOrNull() == null) return Backend.fail("参数错误")
        val mode = mode(d)
        if (mode["update_number"] as Int <= 0) return Backend.fail("今日修改次数已用完")
        mode["order_type"] = orderType!!
        mode["type"] = p["type"]!!.toInt()
        p["useCarLevel"]?.let { mode["use_car_level"] = it }
        mode["start_time"] = p["startTime"]?.toIntOrNull() ?: 0
        mode["end_time"] = p["endTime"]?.toIntOrNull() ?: 0
        mode["update_number"] = mode["update_number"] as Int - 1
        println("[server] receiving mode of ${d.uid}: $mode")
        return Backend.ok(mode)
    }

    private fun addAddress(d: Driver, p: Map<String, String>): MockResponse {
        val lat = p["lat"]?.toDoubleOrNull()
        val lon = p["lon"]?.toDoubleOrNull()
        if (p["address"].isNullOrBlank() || lat == null || lon == null) return Backend.fail("请选择抢单地址")
        val id = (addresses.maxOfOrNull { it["id"] as Int } ?: 0) + 1
        addresses += mutableMapOf("id" to id, "user_id" to d.uid, "address" to p["address"]!!, "lat" to "$lat", "lon" to "$lon",
            "created_at" to (System.currentTimeMillis() / 1000).toInt())
        println("[server] grab address $id of ${d.uid}: ${p["address"]}")
        return Backend.ok(null)
    }

    private fun deleteAddress(d: Driver, id: Int?): MockResponse {
        if (!addresses.removeIf { it["id"] == id && it["user_id"] == d.uid }) return Backend.fail("地址不存在")
        println("[server] grab address $id of ${d.uid} deleted")
        return Backend.ok(null)
    }

    /** What the code opens: the seed's address with the driver and the service type or the shift. */
    private fun qrCode(d: Driver, what: String) = Backend.ok(mapOf("driverQrCode" to "${seed["qrCode"].asString}?driverId=${d.uid}&$what"))
}
