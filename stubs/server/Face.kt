// Stands in for the face API (Baidu's face recognition service, which can't be had), handed on by Backend.route:
// the access token for the app's key pair (API_KEY, SECRET_KEY: the app's settings app.faceApiKey and
// app.faceSecretKey), and the search of a face photo among the faces registered in a group (the seed's "faces":
// group -> user -> photo file). A match's score (0 to 100) is the correlation of the two photos' 16x16 grey
// images: a plain measure in place of face recognition, high for the registered photo, low for another.
package server

import cn.hutool.crypto.SecureUtil
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import java.util.Locale
import javax.imageio.ImageIO
import kotlin.math.sqrt

object Face {
    const val API_KEY = "stand-in-face-api-key"
    const val SECRET_KEY = "stand-in-face-secret-key"
    private val gson = Gson()
    private val token = SecureUtil.sha256("$API_KEY:$SECRET_KEY")

    /** The face API's calls; null when [call] is not one of them. */
    fun route(call: String, p: Map<String, String>): MockResponse? = when (call) {
        "GET /oauth/2.0/token" ->
            if (p["client_id"] == API_KEY && p["client_secret"] == SECRET_KEY) answer(mapOf("access_token" to token, "expires_in" to 2592000))
            else answer(mapOf("error" to "invalid_client", "error_description" to "unknown client id or secret"))
        "POST /rest/2.0/face/v3/search" -> search(p)
        else -> null
    }

    private fun search(p: Map<String, String>): MockResponse {
        if (p["access_token"] != token) return error(1, "access token invalid")
        val group = p["group_id_list"] ?: ""
        val user = p["user_id"] ?: ""
        val registered = Backend.seedJson.getAsJsonObject("faces")?.getAsJsonObject(group)?.get(user)?.asString
            ?: return error(2, "no face registered for $user in $group")
        val photo = grey(runCatching { Base64.getDecoder().decode(p["image"]) }.getOrNull()) ?: return error(3, "image unreadable")
        val score = correlation(grey(File(registered).readBytes())!!, photo) * 100
        println("[server] face of $user in group $group: score ${"%.1f".format(Locale.ROOT, score)}")
        return answer(mapOf("error_code" to 0, "error_msg" to "SUCCESS",
            "result" to mapOf("user_list" to listOf(mapOf("group_id" to group, "user_id" to user, "score" to score)))))
    }

    /** The photo as a 16x16 grey image, row by row; null when it isn't an image. */
    private fun grey(bytes: ByteArray?): DoubleArray? {
        val image = bytes?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: return null
        val small = BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY)
        small.createGraphics().apply { drawImage(image, 0, 0, 16, 16, null) }.dispose()
        return DoubleArray(256) { small.raster.getSample(it % 16, it / 16, 0).toDouble() }
    }

    /** Pearson's correlation of the two, 0 when it is negative or one of them is flat. */
    private fun correlation(a: DoubleArray, b: DoubleArray): Double {
        val ma = a.average()
        val mb = b.average()
        val cov = a.indices.sumOf { (a[it] - ma) * (b[it] - mb) }
        val va = a.sumOf { (it - ma) * (it - ma) }
        val vb = b.sumOf { (it - mb) * (it - mb) }
        return if (va == 0.0 || vb == 0.0) 0.0 else maxOf(0.0, cov / sqrt(va * vb))
    }

    private fun error(code: Int, msg: String) = answer(mapOf("error_code" to code, "error_msg" to msg))

    private fun answer(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(body))
}
