package testing

import android.view.View
import android.widget.TextView
import cn.seldenor.lpublic.base.BaseApplication
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowLooper

/** Logs [mobile] in on the backend stand-in at [host] and stores him, as the login does; returns his access token. */
fun logIn(host: String, mobile: String = "13800000001", password: String = "Driver2024"): String {
    val answer = OkHttpClient().newCall(Request.Builder().url(host + "user/login")
        .post(FormBody.Builder().add("mobile", mobile).add("password", password).build()).build()).execute()
    val json = JsonParser.parseString(answer.body!!.string()).asJsonObject
    BaseApplication.instance().getDatabase().openHelper.writableDatabase.execSQL(
        "INSERT INTO user (uid, tokenType, accessToken, userName) VALUES (?, ?, ?, ?)",
        arrayOf<Any>(json["user_id"].asLong, "Bearer", json["access_token"].asString, mobile))
    return json["access_token"].asString
}

/** Runs the main looper until [what] answers, 5 s at most; [what] runs holding [lock] (the stand-in's state) when one is given. */
fun <T : Any> waitFor(lock: Any?, what: () -> T?): T {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        (if (lock == null) what() else synchronized(lock) { what() })?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** A tap; the view models take one click in 800 ms. */
fun View.tap() {
    Thread.sleep(850)
    performClick()
    ShadowLooper.idleMainLooper()
}

/** The one text view below this view that shows exactly [text]. */
fun View.withText(text: String): View {
    val views = ArrayList<View>()
    findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    return views.single { (it as TextView).text.toString() == text }
}
