// Stands in for the backend's personal-centre endpoints (which can't be had), handed on by Backend.route: the health
// declaration and the photo of its health code, feedback, the driver's invitation (its poster and its records), and
// the wallet's calls (service fee, withdrawal card, bank card, transfer confirmation). Its state: what the drivers
// sent, and from seed.json's "person" key the invitation's texts, each driver's invitees, service fees and bills.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Person {
    private lateinit var seed: JsonObject
    val photos = mutableMapOf<String, Long>()                      // address of an uploaded photo -> its request's size
    val declarations = mutableMapOf<Long, Map<String, String>>()   // uid -> the last health declaration
    val feedbacks = mutableListOf<Map<String, String>>()
    val bankCards = mutableListOf<Map<String, String>>()
    val withdrawCards = mutableMapOf<Long, String>()                // uid -> the card withdrawals go to
    val confirmedBills = mutableSetOf<Int>()

    /** Fresh state from the seed (Backend.start). */
    @Synchronized
    fun start() {
        seed = Backend.seedJson.getAsJsonObject("person")
        listOf(photos, declarations, withdrawCards).forEach { it.clear() }
        listOf(feedbacks, bankCards).forEach { it.clear() }
        confirmedBills.clear()
    }

    /** The calls of the personal centre; null when [call] is not one of them. */
    fun route(r: RecordedRequest, call: String, p: Map<String, String>, body: String, me: Driver?): MockResponse? = synchronized(this) {
        val mine = call == "POST /user/photoOss" || call == "POST /user/saveDriverDeclare" || call == "POST /user/feedback" ||
            call == "GET /user/invitation/goInvitation" || call == "GET /user/getInvitationNotice" || call == "GET /trade/serviceFee" ||
            call == "POST /user/withdrawCard" || call == "POST /user/bankCard" || call.startsWith("PUT /trade/confirmTransfer/")
        if (!mine) return null
        if (me == null) return Backend.reply(1, "登录已失效，请重新登录", null, status = 401)
        when {
            call == "POST /user/photoOss" -> photo(r, body, me)
            call == "POST /user/saveDriverDeclare" -> declare(p, me)
            call == "POST /user/feedback" -> feedback(p, me)
            call == "GET /user/invitation/goInvitation" -> invitation(me)
            call == "GET /user/getInvitationNotice" -> records(me)
            call == "GET /trade/serviceFee" -> seed.getAsJsonObject("serviceFees")[p["orderItemId"]]?.let { Backend.ok(it.asString) }
                ?: Backend.fail("服务项目不存在")
            call == "POST /user/withdrawCard" -> withdrawCard(p, me)
            call == "POST /user/bankCard" -> bankCard(p, me)
            else -> confirmTransfer(r.requestUrl!!.pathSegments[2].toIntOrNull(), p["uid"]?.toLongOrNull(), me)
        }
    }

    /** A multipart upload (part "file"): kept by its address, which the answer gives. */
    private fun photo(r: RecordedRequest, body: String, me: Driver): MockResponse {
        val name = Regex("filename=\"([^\"]+)\"").find(body)?.groupValues?.get(1) ?: return Backend.fail("请选择图片")
        val url = "http://${r.requestUrl!!.host}:${r.requestUrl!!.port}/photos/${me.uid}/${photos.size + 1}-$name"
        photos[url] = r.bodySize
        println("[server] photo of ${me.uid}: $url (${r.bodySize} bytes)")
        return Backend.ok(mapOf("url" to url))
    }

    /** The declaration of the caller, with the photo it uploaded; a yes to symptoms or contact needs its text. */
    private fun declare(p: Map<String, String>, me: Driver): MockResponse {
        if (p["uid"] != "${me.uid}") return Backend.fail("用户不符")
        if (p["picture"] !in photos) return Backend.fail("请上传今日健康码")
        if (p["isSymptomatic"] == "1" && p["symptomaticDescribe"].isNullOrBlank()) return Backend.fail("请填写您的症状")
        if (p["isContact"] == "1" && p["contactDescribe"].isNullOrBlank()) return Backend.fail("请填写接触情况")
        declarations[me.uid] = p
        println("[server] health declaration of ${me.uid}: $p")
        return Backend.ok(null)
    }

    private fun feedback(p: Map<String, String>, me: Driver): MockResponse {
        if (p["title"].isNullOrBlank() || p["content"].isNullOrBlank()) return Backend.fail("请填写标题和内容")
        feedbacks += p + ("uid" to "${me.uid}")
        println("[server] feedback from ${me.uid}: ${p["title"]}")
        return Backend.ok(null)
    }

    /** The drivers the caller invited: registered, and rewarded once their first order is done. */
    private fun invitees(me: Driver) = seed.getAsJsonObject("invitees").getAsJsonArray("${me.uid}")?.map { it.asJsonObject } ?: listOf()

    private fun masked(mobile: String) = mobile.take(3) + "****" + mobile.takeLast(4)

    private fun bonus(me: Driver) = invitees(me).sumOf { it["rewardPrice"]?.asDouble ?: 0.0 }

    /** The invitation poster: its texts, the caller's link (also the QR code), the activity and the bonus earned. */
    private fun invitation(me: Driver): MockResponse {
        val text = seed.getAsJsonObject("invitation")
        val url = text["url"].asString + me.uid
        return Backend.ok(mapOf("title" to text["title"].asString, "content" to text["content"].asString, "url" to url,
            "qrCode" to url, "rewardDetailList" to text["rewardDetailList"], "invitationBonus" to bonus(me)))
    }

    private fun records(me: Driver): MockResponse {
        val all = invitees(me)
        val rewarded = all.filter { it.has("rewardPrice") }
        return Backend.ok(mapOf("registerNum" to all.size, "rewardSuccessNum" to rewarded.size,
            "mobileRegister" to all.map {
                mapOf("avatar" to "", "mobile" to masked(it["mobile"].asString), "registerTime" to it["registerTime"].asString,
                    "rewardSituation" to if (it.has("rewardPrice")) "已获奖励" else "未完成首单")
            },
            "mobileOrderSuccess" to rewarded.map {
                mapOf("avatar" to "", "mobile" to masked(it["mobile"].asString), "notice" to "完成首单",
                    "rewardPrice" to Backend.money(it["rewardPrice"].asDouble), "rewardTime" to it["rewardTime"].asString)
            },
            "rewardDetailList" to seed.getAsJsonObject("invitation")["rewardDetailList"]))
    }

    /** The card withdrawals go to, confirmed with the SMS code last sent to the caller's number. */
    private fun withdrawCard(p: Map<String, String>, me: Driver): MockResponse {
        if (p["bankCard"].isNullOrBlank()) return Backend.fail("请输入银行卡号")
        if (p["checkCode"] != Backend.lastSmsCode(me.mobile)) return Backend.fail("验证码错误")
        withdrawCards[me.uid] = p["bankCard"]!!
        return Backend.ok(null)
    }

    private fun bankCard(p: Map<String, String>, me: Driver): MockResponse {
        if (p["userId"] != "${me.uid}") return Backend.fail("用户不符")
        if (listOf("bankCard", "name", "mobile").any { p[it].isNullOrBlank() }) return Backend.fail("请填写完整的银行卡信息")
        bankCards += p
        return Backend.ok(null)
    }

    /** The caller confirms one of its bills, once. */
    private fun confirmTransfer(billId: Int?, uid: Long?, me: Driver): MockResponse {
        val bill = seed.getAsJsonArray("bills").map { it.asJsonObject }.find { it["id"].asInt == billId }
        if (bill == null || uid != me.uid || bill["uid"].asLong != me.uid) return Backend.fail("账单不存在")
        if (!confirmedBills.add(billId!!)) return Backend.fail("该账单已确认")
        return Backend.ok(null)
    }
}
