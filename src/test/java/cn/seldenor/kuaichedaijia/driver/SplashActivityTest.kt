/*
 * Exercises SplashActivity under Robolectric against a local Backend: the update dialog shown at
 * start, the first-install flag, the open-screen advert for a stored user, starting the location
 * service when a city is known, and the hidden "later" button of a mandatory update. waitFor idles
 * the main looper and polls until a value appears, updateDialog waits for a showing dialog, and
 * click presses the one view inside it that carries a text. storeUser writes the preference and a
 * user row straight into the app's database before the activity is built, so SplashActivity finds
 * them when it starts.
 */
package cn.seldenor.kuaichedaijia.driver

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseApplication
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.Backend

/** The start through SplashActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun startBackend() {
        System.setProperty("app.host", Backend.start())
        // the settings answer can't be decrypted without the hidden key (README): that failure is not these jobs'
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun stopBackend() = Backend.shutdown()

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s plus the idling), returning the first non-null
     * value and throwing AssertionError("timed out") otherwise.
     */
    private fun waitFor(what: () -> Any?): Any {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * The latest dialog counts only once it is showing.
     */
    private fun updateDialog() = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as android.app.Dialog

    private fun click(dialog: android.app.Dialog, text: String) {
        val views = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // single() demands exactly one view containing the text, and fails on none or several.
        views.single().performClick()
    }

    @Test
    fun firstStartOffersTheOptionalUpdateAndRemembersItWasStarted() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = updateDialog()
        val texts = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(texts, "优化接单体验", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, texts.size)
        click(dialog, splash.getString(R.string.update_later))
        waitFor { (SpUtils.get(splash, "isFirstInstall", true) == false).takeIf { it } }
    }

    /**
     * Stores isFirstInstall as false and a user row for uid 1001 with a bearer token.
     */
    private fun storeUser() {
        val app = BaseApplication.instance()
        SpUtils.put(app, "isFirstInstall", false)
        // as a login stores the driver
        app.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO user (uid, tokenType, accessToken, userName) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(1001, "Bearer", "token", "13800000001"))
    }

    @Test
    fun aStoredUserIsShownTheOpenScreenAdvert() {
        storeUser()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(updateDialog(), splash.getString(R.string.update_later))
        val advert = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(AdvertisingActivity::class.java.name, (advert as android.content.Intent).component!!.className)
        assertEquals("开屏广告", advert.getStringExtra("name"))
        val shown = Robolectric.buildActivity(AdvertisingActivity::class.java, advert).setup().get()
        assertEquals("开屏广告", shown.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aStoredUserWithAKnownCityStartsTheLocationServiceFirst() {
        storeUser()
        SpUtils.putString(BaseApplication.instance(), "city", "深圳")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(updateDialog(), splash.getString(R.string.update_later))
        val advert = waitFor { shadowOf(splash).nextStartedActivity } as android.content.Intent
        assertEquals("开屏广告", advert.getStringExtra("name"))
        val service = shadowOf(BaseApplication.instance()).nextStartedService
        assertEquals(cn.seldenor.lpublic.other.LocationForegroundService::class.java.name, service.component!!.className)
    }

    @Test
    fun aMandatoryUpdateCannotBePutOff() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        updateDialog()
        // Sets mandatoryUpdate to 1 and only then builds a new dialog item, so the item is bound
        // with the mandatory flag already set. The binding is run at once by
        // executePendingBindings, and the fourth child of its layout is the "later" text, which
        // must be hidden while the instructions are filled.
        splash.getViewModel().mandatoryUpdate = 1
        val item = splash.getViewModel().CheckUpdateDialog()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(splash.layoutInflater, item.getLayout(), null, false)
        binding.setVariable(item.getvariableId(), item)
        binding.executePendingBindings()
        val later = (binding.root as android.view.ViewGroup).getChildAt(3) as TextView
        assertEquals(splash.getString(R.string.update_later), later.text.toString())
        assertEquals(View.GONE, later.visibility)
        assertNotNull(item.instructions.get())
    }
}
