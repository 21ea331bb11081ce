/*
 * Runs the driver home screen under Robolectric against the in-process server that Backend.start()
 * returns, with driver 1001 logged in through logIn, and checks the designated-driving page, the
 * order pool and the fare form. Most tests seed orders on the server through order() or Realtime
 * and go on duty with page(). They then send a location with fix(), because the page asks for
 * nothing until a fix arrives. Helpers find views by their exact text and tap the nearest
 * clickable ancestor. They poll through waitFor, whose lambdas return null until the awaited state
 * holds. start() and stop() bracket every test, so orders and server state never carry over from
 * one test to the next.
 */
package cn.seldenor.msubstitute

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.kuaichedaijia.driver.MainActivity
import cn.seldenor.kuaichedaijia.driver.R as DR
import cn.seldenor.lbaidu.BaiduSelectAddressActivity
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.msubstitute.fragment.SubstituteMainFragment
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderPoolActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import java.util.concurrent.TimeUnit
import testing.logIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Order
import server.Orders
import server.Realtime

/**
 * The designated-driving home, the order pool and the running-order dialog, with the backend
 * stand-in: the driver 1001 (designated driving) logged in and on duty, so the home screen shows this page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SubstituteHomeTest {
    /**
     * A getter rather than a stored value, so each use calls BaseApplication.instance() again
     * instead of keeping an instance captured before the test's application existed.
     */
    private val app get() = BaseApplication.instance()

    @Before
    fun start() {
        // Both host properties point at the same server, and they must be set before logIn and
        // before any screen is built, so every request the app makes goes to it.
        val host = Backend.start()
        System.setProperty("app.host", host)
        System.setProperty("app.faceHost", host)
        // An empty handler takes RxJava errors that have no subscriber left to receive them, which
        // RxJava would otherwise rethrow on the test thread.
        RxJavaPlugins.setErrorHandler { }
        logIn(host)
        // Granted before any activity is built, so the screens see location access from their
        // first check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The home screen starts off duty, so page() has to drag the slider to go on duty, as a
        // driver would.
        SpUtils.put(app, AppConstants.getOnlineState(), false)
    }

    @After
    fun stop() = Backend.shutdown()

    /**
     * Every wait in this class goes through testing.waitFor with Realtime, so a lambda returning
     * null means "not yet" and the first non-null result is returned.
     */
    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(Realtime, what)

    /**
     * One fixed point carrying an "address" extra. The same location is broadcast by locate() and
     * handed to the order pool, which the pool test reads back.
     */
    private fun here() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 22.5431
        longitude = 114.0579
        extras = Bundle().apply { putString("address", "深圳市") }
    }

    /** A fix, as the location service broadcasts it. */
    private fun locate() = app.sendBroadcast(Intent("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        .setPackage(app.packageName).putExtra("location", here()))

    /** A fix, and the 5 s in which the page looks for one; then its running order is asked for (and told as BizStatus). */
    private fun fix() {
        // Counts the statuses already told before the fix, so the wait below needs a new BizStatus
        // broadcast and is not satisfied by one from an earlier fix.
        val told = statuses().size
        locate()
        // Advances the main looper by five seconds of looper time, enough for the page's wait for
        // a fix to pass without any real time going by.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        waitFor { statuses().size.takeIf { it > told } }
    }

    /**
     * Every BizStatus broadcast the application has sent so far, oldest first, so last() is the
     * most recent status.
     */
    private fun statuses() = shadowOf(app).broadcastIntents.filter { it.action == "userstatus.action" }

    /** An order of a passenger beside the driver; taken by [driver] when given; booked [minutes] ahead when given. */
    private fun order(destination: String = "深圳北站", driver: Long? = null, minutes: Long = 0): Order {
        // An appointment time is stored in Unix seconds: minutes = 30 gives now/1000 + 1800. When
        // minutes is zero or less, 0 is passed instead.
        val booked = if (minutes > 0) System.currentTimeMillis() / 1000 + minutes * 60 else 0
        return Realtime.createOrder(22.5450, 114.0600, "科技园", destination, 4, booked).also {
            // Assigning the driver and marking the server trip accepted together is what makes the
            // order count as taken, for the running-order and appointment tests.
            if (driver != null) {
                it.driverUid = driver
                Orders.trip(it).accepted = true
            }
        }
    }

    /** The home screen, gone on duty (a fix, and the slider dragged to its end), and its designated-driving page. */
    private fun page(): Pair<MainActivity, SubstituteMainFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen has loaded its driver data once the online-hours text begins with a
        // digit, and only then is a fix sent and the slider dragged.
        waitFor { home.findViewById<TextView>(DR.id.tv_online_hours_today).text.takeIf { it.matches(Regex("\\d.*")) } }
        locate()
        ShadowLooper.idleMainLooper()
        val bar = home.findViewById<SeekBar>(DR.id.seekbar)
        val t = SystemClock.uptimeMillis()
        // A finger drag across the slider: DOWN at x = 0, then MOVEs at half and at full width, at
        // times t, t+1 and t+2. With a width of 500 the points are 0, 249.5 and 499.
        listOf(0f, 0.5f, 1f).forEachIndexed { i, x ->
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x * (bar.width - 1), 1f, 0))
        }
        // The finger is released at the far end. It is this full-length slide that puts the driver
        // on duty.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, bar.width - 1f, 1f, 0))
        val nav = home.supportFragmentManager.findFragmentById(DR.id.car_nav) as NavHostFragment
        // The designated-driving page is a child of the car_nav host's fragment manager, so the
        // wait lasts until navigation has added a SubstituteMainFragment there.
        return home to waitFor { nav.childFragmentManager.fragments.firstOrNull { it is SubstituteMainFragment } as SubstituteMainFragment? }
    }

    /**
     * findViewsWithText matches any text that contains the query, ignoring case, so the results
     * are narrowed to an exact match. This keeps, for example, "科技园" from matching "科技园 → 深圳北站".
     */
    private fun View.text(text: String): TextView = waitFor {
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == text } as TextView?
    }

    /** A finger on the view of [text]: the nearest clickable view around it. */
    private fun View.tap(text: String, wait: Boolean = true) {
        // Card texts are usually not clickable themselves, so the lookup climbs the parents until
        // it reaches the view that takes the click.
        var at: View = text(text)
        while (!at.isClickable) at = at.parent as View
        // Real time, not looper time: taps are spaced 850 ms apart. Passing wait = false skips the
        // pause.
        if (wait) Thread.sleep(850)
        at.performClick()
        // Runs whatever the click posted to the main looper before the test goes on.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search for the first TextView whose hint equals the given one. Returns null when
     * no view in the tree has it.
     */
    private fun View.withHint(hint: String): View? =
        if (this is TextView && this.hint?.toString() == hint) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withHint(hint) }

    /** The dialog on screen that shows [text]. */
    private fun dialog(text: String): View = waitFor {
        // Among the dialogs shown so far, takes the most recent one that is still showing and
        // contains the text. An older dialog that was dismissed is therefore never picked.
        ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }.window!!.decorView

    /**
     * Starts made through the application context are not recorded on the activity, so both are
     * checked. Those starts carry FLAG_ACTIVITY_NEW_TASK, as the grab and form tests assert.
     */
    private fun next(from: Activity) = waitFor { shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity }

    @Test
    fun theNearOrdersAreListedAndSpokenOneEveryEightSeconds() {
        // Two orders at the same spot. The second has an empty destination, which yields the
        // "未设置终点" card and the second spoken line without a destination clause.
        order()
        order("")
        val (home, page) = page()
        fix()
        // Going on duty with a fix asks the list service to refresh, and this test pins the
        // service type and timer period it sends.
        val refresh = waitFor { shadowOf(app).broadcastIntents.lastOrNull { it.action == "cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action" } }
        assertEquals(4, refresh.getIntExtra("cn.seldenor.kuaichedaijia.driver.serviceType", 0))
        assertEquals(15L, refresh.getLongExtra("cn.seldenor.kuaichedaijia.driver.timer_period", 0))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The page speaks only after its engine reports a successful start, so the test fires the
        // init listener by hand.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor { page.viewModel.items.size.takeIf { it == 2 } }
        assertEquals(3, statuses().last().getIntExtra("BizStatus", 0))
        home.window.decorView.text("距您0.3公里")
        // Both orders have the same fare, so exactly two views show the same amount.
        assertEquals(2, home.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "约10.00元", View.FIND_VIEWS_WITH_TEXT) } }.size)
        home.window.decorView.text("未设置终点")
        // Only the first order is spoken at once.
        assertEquals(listOf("系统推荐实时单，从科技园，到深圳北站，距您0.3公里"), waitFor { tts.spokenTextList.takeIf { it.isNotEmpty() } })
        // Eight seconds of looper time bring the next line. Its empty destination leaves "出发，，"
        // with nothing between the commas.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertEquals("系统推荐实时单，从科技园出发，，距您0.3公里", waitFor { tts.spokenTextList.getOrNull(1) })
    }

    @Test
    fun withoutAFixNoOrderIsAskedFor() {
        order()
        val (_, page) = page()
        // Thirty seconds of looper time, then a short real sleep and another idle so any
        // background reply could land, yet without a fix the list stays empty.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue(page.viewModel.items.isEmpty())
        // The same order appears as soon as a fix arrives.
        fix()
        waitFor { page.viewModel.items.singleOrNull() }
    }

    @Test
    fun tappingAnOrderGrabsItAndHandsItToTheTripScreen() {
        val order = order()
        val (home, page) = page()
        fix()
        // A single tap on the card grabs the order with no confirmation in between.
        home.window.decorView.tap("距您0.3公里")
        val trip = next(home)
        assertEquals(SubstituteOrderDetailActivity::class.java.name, trip.component!!.className)
        assertEquals(order.id, trip.getIntExtra("orderId", 0))
        // The trip screen receives the fix the page holds, not a new one.
        assertEquals(22.5431, trip.getParcelableExtra<Location>("location")!!.latitude, 1e-9)
        assertTrue(trip.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The grab is checked on the server: the trip is accepted and the order now belongs to
        // driver 1001.
        assertTrue(Orders.trip(order).accepted && order.driverUid == 1001L)
        val status = statuses().last()
        assertEquals(2, status.getIntExtra("BizStatus", 0))
        assertEquals(order.orderSn, status.getStringExtra("OrderId"))
        // The grabbed order leaves the list.
        assertTrue(page.viewModel.items.isEmpty())
    }

    @Test
    fun anOrderAnotherDriverTookFailsWithTheGrabFailedPrompt() {
        val order = order()
        val (home, page) = page()
        fix()
        waitFor { page.viewModel.items.singleOrNull() }
        // Another driver takes the order after it has been listed. The page still shows it, so the
        // tap reaches the server and fails there.
        order.driverUid = 1003
        Orders.trip(order).accepted = true
        home.window.decorView.tap("距您0.3公里")
        dialog(home.getString(R.string.order_grab_a_single_failure))
        // The failed grab leaves the other driver's ownership unchanged.
        assertEquals(1003L, order.driverUid)
    }

    @Test
    fun tapsWithinASecondOfAGrabAreDropped() {
        val first = order()
        val second = order()
        val (home, page) = page()
        fix()
        waitFor { page.viewModel.items.size.takeIf { it == 2 } }
        // Both cards are found before either is clicked, because a successful grab empties the
        // list.
        val cards = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "距您0.3公里", View.FIND_VIEWS_WITH_TEXT) }
        Thread.sleep(850)
        // The two clicks follow each other with no pause, so the second falls inside the second
        // after the first grab and is dropped.
        cards.map { var at = it; while (!at.isClickable) at = at.parent as View; at }.forEach { it.performClick() }
        next(home)
        // A real pause plus an idle let a second grab, had one been sent, reach the server before
        // the asserts.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue(Orders.trip(first).accepted)
        assertFalse(Orders.trip(second).accepted)
    }

    @Test
    fun anAppointmentWithinTheHourPromptsBeforeTheGrab() {
        // An appointment 30 minutes ahead already held by this driver. It is what makes grabbing
        // another order prompt first.
        order(driver = 1001, minutes = 30)
        val order = order()
        val (home, page) = page()
        fix()
        waitFor { page.viewModel.items.size.takeIf { it == 2 } }
        home.window.decorView.tap("距您0.3公里")
        val prompt = dialog(home.getString(R.string.order_continue_to_grab_single))
        // While the prompt is open, nothing has been grabbed yet.
        assertFalse(Orders.trip(order).accepted)
        prompt.tap(home.getString(R.string.order_continue_to_grab_single))
        assertEquals(SubstituteOrderDetailActivity::class.java.name, next(home).component!!.className)
        assertTrue(Orders.trip(order).accepted)
    }

    @Test
    fun aRunningOrderIsRemindedAndItsDialogLeadsToTheTripScreen() {
        // Taken by this driver and without a destination, so the running-order dialog appears and
        // shows its end-address line in gray.
        val order = order(destination = "", driver = 1001)
        val (home, _) = page()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        fix()
        val running = dialog("科技园")
        assertEquals(home.getColor(R.color.public_gray_bac0), running.text(home.getString(R.string.order_endaddress)).currentTextColor)
        // The reminder is spoken as well as shown.
        assertEquals("您有进行中的订单，暂不能收车，请及时处理", waitFor { tts.spokenTextList.lastOrNull() })
        running.tap(home.getString(R.string.order_order_running_go))
        val trip = next(home)
        assertEquals(SubstituteOrderDetailActivity::class.java.name, trip.component!!.className)
        assertEquals(order.id, trip.getIntExtra("orderId", 0))
    }

    @Test
    fun theRunningAppointmentOpensTheTripScreenBeforeItsDestination() {
        // Two hours ahead, so the page shows the appointment tip row instead of the running-order
        // dialog.
        val booked = order(driver = 1001, minutes = 120)
        val (home, page) = page()
        fix()
        // The appointment is stored in seconds, so it is multiplied by 1000 and formatted with the
        // same pattern as the tip text.
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(booked.appointment * 1000)
        home.window.decorView.tap("您有一个预约单将于${time}出发，请合理安排接单。")
        val trip = next(home)
        assertEquals(SubstituteOrderDetailActivity::class.java.name, trip.component!!.className)
        assertEquals(booked.id, trip.getIntExtra("orderId", 0))
        // at its destination (trip state 130) the row opens the confirm bill
        page.viewModel.run { RunningOrderItem(booked.appointment, "科技园", "深圳北站", 130, booked.id) }.onClickView(1)
        // Built by hand at state 130, this row opens the confirm bill instead of the trip screen.
        val bill = next(home)
        assertEquals(OrderConfirmBillActivity::class.java.name, bill.component!!.className)
        assertEquals(booked.id, bill.getIntExtra("orderId", 0))
    }

    @Test
    fun theOrderPoolOpensAtTheFixOnly() {
        val (home, _) = page()
        // Before any fix, tapping the pool gives only the no-location toast.
        home.window.decorView.tap(home.getString(R.string.substitute_order_pool))
        assertEquals(home.getString(R.string.public_not_location), ShadowToast.getTextOfLatestToast())
        fix()
        home.window.decorView.tap(home.getString(R.string.substitute_order_pool))
        val pool = next(home)
        assertEquals(OrderPoolActivity::class.java.name, pool.component!!.className)
        assertEquals(114.0579, pool.getParcelableExtra<Location>("location")!!.longitude, 1e-9)
    }

    @Test
    fun thePoolListsTheOrdersNotTakenNearTheFix() {
        // Three orders: one open nearby, one held by driver 1003, and one far away in Guangzhou.
        // Only the first counts, hence "附近共1单".
        order()
        order(driver = 1003)
        Realtime.createOrder(23.1291, 113.2644, "广州塔", "广州南站")
        // The pool is built directly rather than from the home page, so the service type has to be
        // stored first.
        SpUtils.put(app, AppConstants.serviceType, 4)
        val pool = Robolectric.buildActivity(OrderPoolActivity::class.java, Intent().putExtra("location", here())).setup().get()
        val screen = pool.window.decorView
        screen.text("附近共1单")
        screen.text("深圳市")
        screen.text("科技园 → 深圳北站")
        // The searching indicator is hidden once the list has loaded.
        assertEquals(View.GONE, pool.findViewById<View>(cn.seldenor.order.R.id.ll_searching).visibility)
    }

    @Test
    fun theFareFormFillsBothEndsFromTheAddressPicker() {
        val (home, _) = page()
        fix()
        home.window.decorView.tap(home.getString(R.string.order_taxation_form))
        val opened = next(home)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Robolectric does not launch started activities, so the form is built from the intent the
        // home screen sent.
        val form = Robolectric.buildActivity(SubstituteTaxationFormActivity::class.java, opened).setup().get()
        val screen = form.window.decorView
        // Clicks on the form are spaced apart in real time, like tap().
        Thread.sleep(850)
        screen.withHint(form.getString(R.string.substitute_select_origin))!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(BaiduSelectAddressActivity::class.java.name, picker.intent.component!!.className)
        // The origin picker uses request code 3 and the destination picker uses 4, so each result
        // fills the matching end.
        assertEquals(3, picker.requestCode)
        // Feeds the picker's answer back as if it had returned with code 1001.
        shadowOf(form).receiveResult(picker.intent, 1001, Intent().putExtra("RESULT_ADDRESS", "科技园").putExtra("RESULT_LAT", 22.54)
            .putExtra("RESULT_LON", 113.95).putExtra("RESULT_ADCODE", "440305"))
        Thread.sleep(850)
        screen.withHint(form.getString(R.string.substitute_select_destination))!!.performClick()
        ShadowLooper.idleMainLooper()
        val second = shadowOf(form).nextStartedActivityForResult
        assertEquals(4, second.requestCode)
        shadowOf(form).receiveResult(second.intent, 1001, Intent().putExtra("RESULT_ADDRESS", "深圳北站").putExtra("RESULT_LAT", 22.61)
            .putExtra("RESULT_LON", 114.03).putExtra("RESULT_ADCODE", "440309"))
        screen.text("科技园")
        screen.text("深圳北站")
        val model = form.viewModel
        // The four picked coordinates land, in order, in the fields named latitude, longitude,
        // distance and price. The two adcodes land in orderTime and orderRemark.
        assertEquals(listOf(22.54, 113.95, 22.61, 114.03), listOf(model.latitude, model.longitude, model.distance, model.price))
        assertEquals(listOf("440305", "440309"), listOf(model.orderTime, model.orderRemark))
    }
}
