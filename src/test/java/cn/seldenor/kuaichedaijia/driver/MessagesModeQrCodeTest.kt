/*
 * Exercises the driver app's message screens, its order-mode settings screen and its QR-code
 * screen under Robolectric, against a local Backend that each test starts and whose host reaches
 * the app through the "app.host" system property. Each test logs a driver in with testing.logIn,
 * opens a screen through Robolectric and taps views by their visible text. It then polls with
 * waitFor until the asynchronous answer has reached the views, and checks the views, the started
 * intents, the shared preferences or what Backend recorded. Messages.notices, Messages.modes and
 * Messages.addresses are read and seeded directly, so a test can add data before a screen asks for
 * it and inspect what a screen sent.
 */
package cn.seldenor.kuaichedaijia.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lbaidu.BaiduSelectAddressActivity
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.BaseApplication
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Messages

/** The messages, the order-receiving mode settings and the driver's QR code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesModeQrCodeTest {

    private val app get() = BaseApplication.instance()
    /**
     * Set in startBackend and used by logIn, so it is only valid once startBackend has run.
     */
    private lateinit var host: String

    @Before
    fun startBackend() {
        host = Backend.start()
        // The property must be set before any screen is opened, because screens make their
        // requests while they are being set up.
        System.setProperty("app.host", host)
        // Replaces RxJava's global error handler with one that does nothing, so errors RxJava
        // cannot deliver are swallowed instead of failing the run.
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun stopBackend() = Backend.shutdown()

    /**
     * Delegates the polling to testing.waitFor, with null as its first argument; callers turn a
     * condition into a value with takeIf, so that null means "not yet".
     */
    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(null, what)

    /** Logs the driver in on the stand-in and stores him, as the login does. */
    private fun logIn(mobile: String) {
        testing.logIn(host, mobile)
    }

    /**
     * setup() takes the activity through create, start and resume; the default intent names only
     * the class and carries no extras.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)) = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Walks the view tree depth first from the decor view, so texts come back in layout order; the
     * tests compare whole ordered lists and read by index, and views that are not shown or have
     * empty text are left out.
     */
    private fun Activity.texts(): List<String> {
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(window.decorView)
        return texts
    }

    private fun Activity.tap(text: String) {
        val views = ArrayList<View>()
        // findViewsWithText matches substrings and ignores case, so the exact match is picked
        // below; each match is cast to TextView, so the cast fails if a view that is not a
        // TextView matched first.
        window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        Thread.sleep(850)
        var v: View = views.first { (it as TextView).text.toString() == text }
        // Climbs to the nearest clickable ancestor, because the label is often a plain TextView
        // inside a clickable row.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        // Runs the work the click posted to the main thread before the caller checks its effects.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each notice gets the id 1000 plus the current list size, so ids stay distinct as long as
     * each notice is added before the next one is built; type picks the category (1 for the
     * activity notices and 0 for the system notices in these tests), and every text field carries
     * the title.
     */
    private fun notice(type: Int, title: String) = JsonObject().apply {
        addProperty("id", 1000 + Messages.notices.size)
        addProperty("type", type)
        listOf("title", "content", "createdAt", "url").forEach { addProperty(it, title) }
    }

    /**
     * FROM chooses the category the centre lists: 1 for the activity notices and 6 for the
     * withdrawal notices.
     */
    private fun centre(from: Int) = open(MessageCenterActivity::class.java, Intent(app, MessageCenterActivity::class.java).putExtra("FROM", from))

    /**
     * Counts the adapter's items, not the rows on screen; !! fails if no adapter has been set yet.
     */
    private fun MessageCenterActivity.count() = findViewById<RecyclerView>(R.id.brv_load).adapter!!.itemCount

    private fun MessageCenterActivity.scrollToEnd() {
        // Int.MAX_VALUE is clamped to the bottom of the content, and reaching the bottom is what
        // asks for the next page.
        findViewById<NestedScrollView>(R.id.nsv_load).scrollTo(0, Int.MAX_VALUE)
        ShadowLooper.idleMainLooper()
    }

    /**
     * A fixed GPS location, passed as the "location" extra that the settings screen is opened
     * with.
     */
    private fun location() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 22.5431
        longitude = 114.0579
    }

    /**
     * Returns only once both the car level text and the grab address text have loaded, so every
     * test starts from a loaded screen.
     */
    private fun modeSetting(): ModelSettingActivity {
        val screen = open(ModelSettingActivity::class.java, Intent(app, ModelSettingActivity::class.java).putExtra("location", location()))
        // the mode, then the grab addresses, have come
        waitFor { screen.viewModel.carLevelText.get() }
        waitFor { screen.viewModel.addressText.get() }
        return screen
    }

    /**
     * Reads what Backend saved for a driver uid; !! fails if nothing was saved for that uid. In
     * these tests, the driver who logs in with mobile 13800000003 saves under uid 1003.
     */
    private fun mode(uid: Long) = Messages.modes[uid]!!

    @Test
    fun theMessagesHomeShowsEachCategoryWithItsUnreadCountAndOpensIt() {
        logIn("13800000001")
        val home = open(MessageMainActivity::class.java)
        waitFor { home.texts().takeIf { "提现通知" in it } }
        assertEquals(listOf("消息", "活动公告", "平台活动与奖励", "9", "系统通知", "平台规则与公告", "1", "提现通知", "提现申请的进度", "2",
            "银行卡审核", "银行卡绑定的审核结果"), home.texts())
        home.tap("提现通知")
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, next.component!!.className)
        assertEquals(6, next.getIntExtra("FROM", 0))
    }

    @Test
    fun countsOver99ShowAs99Plus() {
        logIn("13800000001")
        repeat(91) { Messages.notices += notice(1, "活动$it") }
        repeat(98) { Messages.notices += notice(0, "通知$it") }
        val home = open(MessageMainActivity::class.java)
        val texts = waitFor { home.texts().takeIf { "提现通知" in it } }
        assertEquals("99+", texts[texts.indexOf("活动公告") + 2])
        assertEquals("99", texts[texts.indexOf("系统通知") + 2])
    }

    @Test
    fun theActivityNoticesComeAPageAtATimeAndOpenTheirPage() {
        logIn("13800000001")
        val centre = centre(1)
        waitFor { centre.count().takeIf { it == 10 } }
        assertEquals("活动公告", centre.texts()[0])
        centre.scrollToEnd()
        waitFor { centre.count().takeIf { it == 12 } }
        centre.tap("冲单奖励第12期")
        assertEquals("https://webview.example/notices/12", SpUtils[app, AppConstants.typeUrl, ""])
        assertEquals("活动公告", SpUtils[app, AppConstants.typeTitle, ""])
        assertEquals(SeldenorWebView::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPageShorterThan10IsTheLast() {
        logIn("13800000001")
        val centre = centre(1)
        waitFor { centre.count().takeIf { it == 10 } }
        centre.scrollToEnd()
        waitFor { centre.count().takeIf { it == 12 } }
        repeat(10) { Messages.notices += notice(1, "新活动$it") }
        centre.scrollToEnd()
        // Gives any request that was wrongly sent time to be answered before the count is checked.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(12, centre.count())
    }

    @Test
    fun theWithdrawalNoticesShowTheirDetails() {
        logIn("13800000001")
        val centre = centre(6)
        waitFor { centre.count().takeIf { it == 2 } }
        val texts = centre.texts()
        assertEquals("提现通知", texts[0])
        assertTrue("申请时间为：2026-11-25 10:00" in texts)
        assertTrue("提现金额为：¥200.0，分为以下两笔结算\n第一笔：¥120.5，第二笔：¥79.5" in texts)
        assertTrue("提现金额为：¥100" in texts)
    }

    @Test
    fun theModeIsSavedWithTheCarLevelsAndReadBack() {
        logIn("13800000003")
        // serviceType 2 is stored before the screen opens; with it, the send-orders group is
        // hidden.
        SpUtils.put(app, AppConstants.serviceType, 2)
        val screen = modeSetting()
        assertEquals(View.GONE, screen.binding.groupSendOrders.visibility)
        screen.tap(screen.getString(R.string.mode_setting_default))
        assertEquals(View.VISIBLE, screen.binding.groupLevel.visibility)
        screen.tap("舒适型")
        // Tapping the current level opens SelectLevelDialog, where the economy level is ticked
        // alongside comfort and then confirmed.
        val dialog = screen.supportFragmentManager.fragments.first { it is cn.seldenor.kuaichedaijia.driver.dialog.SelectLevelDialog }
        val levels = dialog.requireView()
        // Waits 850 ms before each click, as tap does.
        Thread.sleep(850)
        (ArrayList<View>().also { levels.findViewsWithText(it, "经济型", View.FIND_VIEWS_WITH_TEXT) }[0]).performClick()
        Thread.sleep(850)
        (ArrayList<View>().also { levels.findViewsWithText(it, screen.getString(R.string.order_sure), View.FIND_VIEWS_WITH_TEXT) }[0]).performClick()
        ShadowLooper.idleMainLooper()
        screen.tap(screen.getString(R.string.mode_setting_save))
        waitFor { screen.texts().takeIf { "今日剩余修改次数：2次" in it } }
        // Saving records order_type 1 and the two levels as the JSON text "[1,2]", and the screen
        // shows two changes left for today.
        assertEquals(1, mode(1003)["order_type"])
        assertEquals("[1,2]", mode(1003)["use_car_level"])
        screen.finish()

        // Reopening reads the saved mode back, with both level names joined by a comma.
        val again = modeSetting()
        waitFor { (again.binding.groupLevel.visibility == View.VISIBLE).takeIf { it } }
        assertTrue("经济型,舒适型" in again.texts())
        assertTrue("今日剩余修改次数：2次" in again.texts())
    }

    @Test
    fun aPickedGrabAddressIsSubmittedOnLeavingAndDeleted() {
        logIn("13800000001")
        val screen = modeSetting()
        screen.tap(screen.getString(R.string.mode_setting_default))
        Thread.sleep(850)
        screen.findViewById<View>(R.id.tv_grab_address).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BaiduSelectAddressActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(screen).receiveResult(picker.intent, 1001, Intent().putExtra("RESULT_ADDRESS", "深圳湾科技生态园")
            .putExtra("RESULT_LAT", 22.5285).putExtra("RESULT_LON", 113.952))
        screen.onBackPressed()
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(listOf("深圳湾科技生态园"), Messages.addresses.map { it["address"] })
        assertEquals("22.5285", Messages.addresses[0]["lat"])

        // The reopened screen shows the saved address. Deleting it clears it on Backend first, and
        // only then, once the app has the answer, in addressText.
        val again = modeSetting()
        assertEquals("深圳湾科技生态园", again.viewModel.addressText.get())
        again.tap(again.getString(R.string.mode_setting_default))
        again.tap(again.getString(R.string.mode_setting_delete))
        waitFor { Messages.addresses.isEmpty().takeIf { it } }
        // the text empties when the app has the deletion's answer, after the stand-in has deleted it
        waitFor { again.viewModel.addressText.get()?.takeIf { it.isEmpty() } }
    }

    @Test
    fun aModeMustBeSetBeforeSaving() {
        logIn("13800000001")
        val screen = modeSetting()
        screen.tap(screen.getString(R.string.mode_setting_platform))
        assertEquals(screen.getString(R.string.mode_setting_a_mode_must_be_set), ShadowToast.getTextOfLatestToast())
        screen.tap(screen.getString(R.string.mode_setting_default))
        ShadowToast.reset()
        screen.tap(screen.getString(R.string.mode_setting_default))
        assertEquals(screen.getString(R.string.mode_setting_a_mode_must_be_set), ShadowToast.getTextOfLatestToast())
        assertEquals(1, screen.viewModel.orderType)
    }

    @Test
    fun aGrabAddressIsSubmittedOnlyInTheDefaultDispatchMode() {
        logIn("13800000001")
        val screen = modeSetting()
        screen.viewModel.addressText.set("深圳湾科技生态园")
        screen.viewModel.isPending = true
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // Waits for a request that must not come before checking that Backend kept no address.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue(Messages.addresses.isEmpty())
    }

    @Test
    fun withoutALocationTheHomeScreenRefusesToOpenTheSettings() {
        logIn("13800000001")
        val home = open(MainActivity::class.java)
        home.tap(home.getString(R.string.main_mode))
        assertEquals(home.getString(R.string.person_not_location), ShadowToast.getTextOfLatestToast())
        assertNull(generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == ModelSettingActivity::class.java.name })
    }

    @Test
    fun theQrCodeIsShownAndSavedToTheGallery() {
        logIn("13800000001")
        val screen = open(QCodeActivity::class.java)
        waitFor { screen.viewModel.qrCodeContent.get() }
        // The QR content is a URL built from driver id 1001 and serviceType 2, and the second
        // child of the root is the image that shows it.
        assertEquals("https://driver.example/qr?driverId=1001&serviceType=2", screen.viewModel.qrCodeContent.get())
        assertNotNull(((screen.binding.root as ViewGroup).getChildAt(1) as ImageView).drawable)
        screen.tap(screen.getString(R.string.qcode_save))
        // After the save tap, the permissions are granted and the activity it started for a result
        // is answered with RESULT_OK. Saving succeeds with a toast, and the last insert goes to
        // the external images table of MediaStore.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent())
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.save_successfully) } }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.last().uri)
    }

    @Test
    fun theQrCodeClosesWhenItsShiftIsScanned() {
        logIn("13800000001")
        // The screen is opened for shift 7. A broadcast for shift 8 leaves it open, while one for
        // shift 7 finishes it; idling the main looper delivers each broadcast.
        val screen = open(QCodeActivity::class.java, Intent(app, QCodeActivity::class.java).putExtra("ORDER_SHIFT_ID", 7))
        app.sendBroadcast(Intent("intercityscanorder.action").putExtra("shiftId", 8))
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        app.sendBroadcast(Intent("intercityscanorder.action").putExtra("shiftId", 7))
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }
}
