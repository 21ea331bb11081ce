/*
 * Parses JSON answers with a lenient Gson into the app's Results beans, and checks the values the
 * beans give for fields the JSON leaves out and that an advert bean survives a Parcel round trip.
 * parse builds a TypeToken from the reified type argument, so the type inside Results, such as
 * NearOrderBean, survives erasure and the nested data is built as that bean.
 */
package cn.seldenor.lpublic.data

import android.os.Parcel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.login.LoginVerifyBean
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server answers parsed as the app's Retrofit converter parses them, and read as the app reads them. */
@RunWith(RobolectricTestRunner::class)
class ServerAnswersTest {
    /**
     * Lenient, so Gson also accepts JSON that its strict mode would reject.
     */
    private val gson = GsonBuilder().setLenient().create()

    /**
     * The anonymous TypeToken subclass captures the full generic type, for example
     * Results<NearOrderBean>.
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun orderPoolKeepsDefaultsForWhatTheServerLeavesOut() {
        val t = parse<Results<NearOrderBean>>("""{"code":0,"data":{"records":[{"orderId":7,"originAddress":"East Gate",
            "destinationAddress":"West Station","reckonDistance":3.2,"isAppointment":1}],"size":10,"total":1}}""")
        val record = t.data?.records!![0]
        assertEquals(7, record.orderId)
        assertEquals(3.2, record.reckonDistance!!, 0.0)
        assertEquals(6, record.orderType)
        assertEquals(1, record.carType)
        assertNull(record.isFriendshake)
    }

    @Test
    fun passwordLoginCheckFillsTheReadOnlyVerifyNum() {
        assertEquals("8642", parse<Results<LoginVerifyBean>>("""{"code":0,"data":{"verifyNum":"8642"}}""").data!!.verifyNum)
        assertEquals("", parse<Results<LoginVerifyBean>>("""{"code":0,"data":{}}""").data!!.verifyNum)
    }

    @Test
    fun advertsSurviveAParcel() {
        val ads = parse<Results<AdvertingBean>>("""{"code":0,"data":{"popAd":[{},{}],
            "startAd":{"imageUrl":"https://img.example/a.png","name":"Spring","url":"https://ad.example/a"}}}""").data!!
        val parcel = Parcel.obtain()
        parcel.writeParcelable(ads, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<AdvertingBean>(AdvertingBean::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(2, back.popAd!!.size)
        assertEquals("https://img.example/a.png", back.startAd?.imageUrl)
        assertEquals("Spring", back.startAd?.name)
        assertEquals("https://ad.example/a", back.startAd?.url)
    }
}
