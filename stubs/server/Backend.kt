// Stands in for the app's backend servers (which can't be had): a small working replacement of the HTTP
// endpoints that the start and login jobs call, on MockWebServer at 127.0.0.1, answering from in-memory
// state seeded from stubs/server/seed.json. Envelope as the app's Results: {code: 0 ok / 1 refused, msg, data}.
// The login protocol's signature and token are keyed with the stand-in's own CRYPTO_KEY, which the app takes
// from its setting app.cryptoKey (the real key is hidden in the sources).
package server

import cn.hutool.crypto.SecureUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.util.Locale
import java.net.InetAddress
import java.util.UUID
import kotlin.random.Random

class Driver(
    var uid: Long = 0, var mobile: String = "", var password: String? = null, var userName: String? = null,
    var realName: String? = null, var serviceType: Int = 0, var carStatus: Int = 0, var certifyStatus: Int = 0,
    var licensePlate: String? = null, var drivingLicenseNumber: String? = null, var firstLogin: Boolean = true
)

class Seed(
    val tenantId: Int = 18, val drivers: List<Driver> = listOf(), val newDriver: Driver = Driver(),
    val version: JsonObject = JsonObject(), val advert: JsonObject = JsonObject(), val settings: JsonObject = JsonObject(),
    val pages: JsonObject = JsonObject()
)

object Backend {
    /** The key of the SMS request's signature and the slider's login token (the app's setting app.cryptoKey). */
    const val CRYPTO_KEY = "stand-in-key-018"
    private const val HOST = "127.0.0.1"
    private const val TOKEN_TYPE = "Bearer"
    private const val SMS_TTL_MS = 5 * 60 * 1000L
    private val gson = Gson()
    private var server: MockWebServer? = null
    internal lateinit var seed: Seed
    /** seed.json as read at the start, for the other parts of the stand-in. */
    internal lateinit var seedJson: JsonObject
    internal val drivers = mutableMapOf<String, Driver>()              // by mobile
    private val tokens = mutableMapOf<String, Driver>()                // access_token -> its driver
    private val smsCodes = mutableMapOf<String, Pair<String, Long>>()  // mobile -> code, expiry (ms)
    private val failures = mutableMapOf<String, Int>()                 // failed password logins per mobile
    private val verifyNums = mutableMapOf<String, String>()            // slider challenge handed out per mobile

    /** An amount as the app shows it: two decimals. */
    internal fun money(v: Double) = "%.2f".format(Locale.ROOT, v)

    /** The login logs received (`POST user/user/loginLog`): the request's params plus the sender's uid. */
    val loginLogs = mutableListOf<Map<String, String>>()

    /** Starts the server with the seed's state (fresh on each start); returns its base URL with a trailing slash. */
    @Synchronized
    fun start(): String {
        server?.let { return "http://$HOST:${it.port}/" }
        seedJson = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed = gson.fromJson(seedJson, Seed::class.java)
        listOf(drivers, tokens, smsCodes, failures, verifyNums).forEach { it.clear() }
        loginLogs.clear()
        seed.drivers.forEach { drivers[it.mobile] = it }
        Home.reset()
        Messages.reset()
        Person.start()
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(Backend) { route(request) }
        }
        s.start(InetAddress.getByName(HOST), 0)
        // the socket address handed out in the system settings is the stand-in's socket (the app joins host + port)
        seed.settings.getAsJsonObject("serverThirdConfigurationVO").apply {
            addProperty("socketHost", "ws://$HOST")
            addProperty("socketPort", ":${Realtime.start(HOST)}")
        }
        server = s
        return "http://$HOST:${s.port}/"
    }

    fun shutdown() {
        // outside the lock: MockWebServer waits for the requests in progress, which take the lock
        synchronized(this) { server.also { server = null } }?.shutdown()
        Realtime.shutdown()
    }

    /** The SMS code last sent to [mobile] and not used yet, as a person would read it from the phone. */
    @Synchronized
    fun lastSmsCode(mobile: String): String? = smsCodes[mobile]?.first

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val p = mutableMapOf<String, String>()
        url.queryParameterNames.forEach { p[it] = url.queryParameter(it) ?: "" }
        val body = r.body.readUtf8()
        val type = r.getHeader("Content-Type") ?: ""
        if (type.contains("form-urlencoded")) {
            val form = "http://form/?$body".toHttpUrl()
            form.queryParameterNames.forEach { p[it] = form.queryParameter(it) ?: "" }
        } else if (type.contains("json") && body.isNotBlank()) {
            JsonParser.parseString(body).asJsonObject.entrySet()
                .forEach { (k, v) -> p[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        }
        val auth = r.getHeader("Authorization")?.split(" ")
        val me = if (auth?.size == 2 && auth[0] == TOKEN_TYPE) tokens[auth[1]] else null
        val seg = url.pathSegments
        val call = "${r.method} /${seg.joinToString("/")}"
        fun authed(block: (Driver) -> MockResponse) = me?.let(block) ?: reply(1, "登录已失效，请重新登录", null, status = 401)
        return when {
            call == "GET /user/getVersion" -> version(p["versionCode"]?.toIntOrNull() ?: 0)
            call == "GET /user/ad/getExtension" -> ok(seed.advert)
            call == "GET /user/ad/pageOtherViceByName" -> seed.pages.get(p["typeName"])?.let { ok(it) } ?: fail("页面不存在")
            call.matches(Regex("GET /user/unifiedSystemSettings/\\d+")) ->
                if (seg[2] == "${seed.tenantId}") ok(seed.settings) else fail("租户不存在")
            call.matches(Regex("GET /user/first/\\d+/\\d")) -> first(seg[2])
            call.matches(Regex("GET /user/sms/code/\\d+")) ->
                if (p["smsSign"] == sign(seg[3] + p["tenantId"] + p["clientId"] + p["sendTime"])) sendSms(seg[3]) else fail("签名错误")
            call == "POST /auth/mobile/token/sms" -> smsLogin(p["mobile"]?.substringAfter("@") ?: "", p["code"] ?: "")
            call == "GET /manage/loginlockrecord/needVerify" -> needVerify(p["account"] ?: "")
            call == "POST /user/login" || call == "POST /user/login1" -> passwordLogin(p)
            call == "PUT /user/forgetPassword" -> authed { forgetPassword(it, p["mobile"], p["newPassword"] ?: "") }
            call == "POST /user/user/loginLog" -> authed { loginLogs += p + ("uid" to "${it.uid}"); ok(null) }
            call.matches(Regex("GET /user/users-info/\\d+")) -> authed { _ ->
                drivers.values.find { it.uid == seg[2].toLong() }?.let { ok(info(it)) } ?: fail("用户不存在")
            }
            else -> Realtime.route(r, call, p, body, me) ?: Trips.route(call, p, me) ?: Orders.route(call, seg, p, me)
                ?: Person.route(r, call, p, body, me) ?: Home.route(call, p, me) ?: Messages.route(call, seg, p, me)
                ?: Face.route(call, p) ?: reply(1, "no such endpoint: $call", null, status = 404)
        }
    }

    /** An update is offered (data) only when the seed's latest version is newer than the caller's. */
    private fun version(versionCode: Int) =
        ok(if (seed.version.get("versionCode").asInt > versionCode) seed.version else null)

    private fun first(mobile: String): MockResponse {
        val d = drivers[mobile]
        return ok(mapOf("isFirth" to if (d == null || d.firstLogin) "1" else "0", "isSet" to if (d?.password == null) "0" else "1"))
    }

    private fun sendSms(mobile: String): MockResponse {
        val code = "%04d".format(Random.nextInt(10000))
        smsCodes[mobile] = code to System.currentTimeMillis() + SMS_TTL_MS
        println("[server] sms code for $mobile: $code")
        return ok(true)
    }

    /** SMS login; a number with no account gets one (from the seed's newDriver). */
    private fun smsLogin(mobile: String, code: String): MockResponse {
        val (sent, expiry) = smsCodes[mobile] ?: return fail("验证码错误")
        if (System.currentTimeMillis() > expiry) return fail("验证码已过期，请重新获取")
        if (sent != code) return fail("验证码错误")
        smsCodes.remove(mobile)
        val d = drivers.getOrPut(mobile) {
            gson.fromJson(gson.toJson(seed.newDriver), Driver::class.java).also {
                it.uid = (drivers.values.maxOfOrNull { d -> d.uid } ?: 1000) + 1
                it.mobile = mobile
                it.userName = mobile
            }
        }
        return login(d)
    }

    /** The risk check: after a failed password login the account must pass the slider (non-empty verifyNum). */
    private fun needVerify(account: String): MockResponse {
        val num = if ((failures[account] ?: 0) > 0) "%04d".format(Random.nextInt(10000)) else ""
        if (num.isNotEmpty()) verifyNums[account] = num
        return ok(mapOf("verifyNum" to num))
    }

    /** Password login; while a slider challenge is out, it needs the `token`: prefix, mobile and challenge, encrypted. */
    private fun passwordLogin(p: Map<String, String>): MockResponse {
        val mobile = p["mobile"] ?: p["username"] ?: ""
        val d = drivers[mobile] ?: return fail("该手机号未注册")
        val token = runCatching { SecureUtil.aes(CRYPTO_KEY.toByteArray()).decryptStr(p["token"]) }.getOrNull()
        if (mobile in verifyNums && token != "LOGIN_CODE_PLACEHOLDER$mobile${verifyNums[mobile]}") return fail("请先完成安全验证")
        if (d.password == null || d.password != p["password"]) {
            failures[mobile] = (failures[mobile] ?: 0) + 1
            return fail("账号或密码错误")
        }
        failures.remove(mobile)
        verifyNums.remove(mobile)
        return login(d)
    }

    private fun forgetPassword(me: Driver, mobile: String?, newPassword: String): MockResponse {
        if (mobile != me.mobile) return fail("手机号与登录账号不符")
        if (newPassword.isEmpty()) return fail("请输入新密码")
        me.password = newPassword
        return ok(null)
    }

    /** Issues a new access token; the tokens stand at the top level (as LoginPasswordViewModel reads) and in data. */
    private fun login(d: Driver): MockResponse {
        d.firstLogin = false
        val token = UUID.randomUUID().toString()
        tokens[token] = d
        val top = mapOf("token_type" to TOKEN_TYPE, "access_token" to token, "user_id" to d.uid)
        return ok(mapOf("uid" to d.uid, "mobile" to d.mobile, "userName" to d.userName) + top, top)
    }

    private fun info(d: Driver) = gson.toJsonTree(d).asJsonObject.apply {
        remove("password")
        remove("firstLogin")
        addProperty("isSet", if (d.password == null) "0" else "1")
    }

    private fun sign(s: String) = SecureUtil.hmacSha256(CRYPTO_KEY.toByteArray()).digestHex(s)

    internal fun ok(data: Any?, top: Map<String, Any> = emptyMap()) = reply(0, "success", data, top)

    internal fun fail(msg: String) = reply(1, msg, null)

    internal fun reply(code: Int, msg: String, data: Any?, top: Map<String, Any> = emptyMap(), status: Int = 200) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json;charset=UTF-8")
            .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data) + top))
}
