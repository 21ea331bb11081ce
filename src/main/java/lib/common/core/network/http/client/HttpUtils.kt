package lib.common.core.network.http.client

import okhttp3.HttpUrl.Companion.toHttpUrl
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
            Request.Builder().url(target(url)).header("Authorization", token)
                .post(params.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
        ).execute().use { it.body?.string() }
    } catch (e: IOException) {
        null
    }

    /** The setting app.apiHost (as app.host for the base URL) takes the place of the raw URL's scheme, host and port. */
    private fun target(url: String): String = System.getProperty("app.apiHost")?.trimEnd('/')?.plus(url.toHttpUrl().let { u -> u.encodedPath + (u.encodedQuery?.let { "?$it" } ?: "") }) ?: url
}
