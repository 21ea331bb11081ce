package lib.common.core.network.http.client

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 阻塞式表单 POST（在子线程/协程里调用）：返回响应体，网络失败时返回 null
 */
object HttpUtils {
    private val client = OkHttpClient()

    fun request(url: String, token: String, params: String): String? = try {
        client.newCall(
            Request.Builder().url(url).header("Authorization", token)
                .post(params.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
        ).execute().use { it.body?.string() }
    } catch (e: IOException) {
        null
    }
}
