/*
 * Opens SubstituteOrderDetailActivity for one order held by driver 1001 and drives it the way a
 * driver would, through sliders, taps, location fixes and app broadcasts, checking both the screen
 * and the server's stroke record. start() seeds the server, the stored config and service type,
 * and the order, then grants location, audio and call permissions. stop() halts the app
 * component's two timers and releases the shared recorder, which otherwise outlive the test in the
 * same process, before the server shuts down. open() sets the stroke status before building the
 * screen, so the screen loads at that trip state. Sliders are dragged with real touch events, and
 * repeated actions are spaced by real sleeps.
 */
package cn.seldenor.msubstitute

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.constants.AppConstants
import app.locator.ServiceLocator
import app.service.SubstituteService
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.ServerConfig
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.view.audiorecord.audio.AudioRecordManager
import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderRecordTipActivity
import cn.seldenor.order.ui.PromotionHelpActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import testing.logIn
import testing.tap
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
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Order
import server.Orders
import server.Realtime
import server.Trips

/**
 * The designated-driving trip screen with the backend stand-in: the driver 1001 logged in, his
 * order taken, config row 1314 stored as the settings answer would (but for its hidden key), and the permissions
 * the screen asks for granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TripScreenTest {
    /**
     * A getter, so each use asks BaseApplication.instance() again instead of holding an instance
     * from before the test's application existed.
     */
    private val app get() = BaseApplication.instance()
    /**
     * Set in start(). A test may replace it before calling open(), because open() and stroke()
     * read whichever order it holds.
     */
    private lateinit var order: Order

    @Before
    fun start() {
        val host = Backend.start()
        System.setProperty("app.host", host)
        RxJavaPlugins.setErrorHandler { }
        logIn(host)
        // Blocks until the config row is stored, so the screen finds it when it is built.
        runBlocking(Dispatchers.IO) { app.database().configDao().insert(ServerConfig(1314L)) }
        SpUtils.put(app, AppConstants.serviceType, 4)
        // Owned by driver 1001 and accepted below, so the trip screen loads it as this driver's
        // running order.
        order = Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站").apply { driverUid = 1001 }
        Orders.trip(order).accepted = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE)
    }

    @After
    fun stop() {
        // the process keeps the trip's timers and the recorder (one for the app)
        app.appComponent().stopWaitTimer()
        // Both timers are stopped, not just one, and the recorder is released as well.
        app.appComponent().stopHandlerTimer()
        AudioRecordManager.getInstance().setRecordStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE)
        Backend.shutdown()
    }

    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(Realtime, what)

    /**
     * Defaults to a point near the pick-up. It is stamped with the current wall-clock and elapsed
     * times, and its extras carry an adcode and an address.
     */
    private fun here(lat: Double = 22.5440, lon: Double = 114.0590) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        extras = android.os.Bundle().apply { putString("adcode", "440305"); putString("address", "科技园") }
    }

    /**
     * Reads the stroke under the Realtime lock, the same lock taken around order.status, so the
     * read does not overlap the server's own changes to it.
     */
    private fun stroke() = synchronized(Realtime) { Trips.stroke(order) }

    /** The trip screen of the order at trip state [status], once its route is planned (navigation succeeded) unless [planned] is false. */
    private fun open(status: Int = 90, planned: Boolean = true): SubstituteOrderDetailActivity {
        // The status is written before the screen is built, so the screen loads already at that
        // state.
        stroke().status = status
        val screen = Robolectric.buildActivity(SubstituteOrderDetailActivity::class.java,
            Intent().putExtra("orderId", order.id).putExtra("location", here())).setup().get()
        // Waits until the route is planned, because sliding is refused before that, as the test
        // with planned = false shows.
        if (planned) waitFor { screen.viewModel.navigationSucceeded.takeIf { it } }
        return screen
    }

    /**
     * Exact text only, since findViewsWithText also returns views whose text merely contains the
     * query.
     */
    private fun View.text(text: String): View = waitFor {
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == text }
    }

    private fun Activity.text(text: String) = window.decorView.text(text)

    private fun Activity.view(id: String): View = findViewById(resources.getIdentifier(id, "id", packageName))

    /**
     * The newest dialog, and only while it is showing.
     */
    private fun dialog(): View = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView

    /** A finger's drag of a slider from [from] to [to] (parts of its width), then released. */
    private fun SeekBar.drag(from: Float = 0f, to: Float = 1f) {
        val t = SystemClock.uptimeMillis()
        val y = height / 2f
        // Three touch points, from, a quarter of the way, and to, placed inside the track between
        // the paddings. With a width of 200 and paddings of 10 the track is 179 wide, so a full
        // drag runs x = 10, 54.75, 189.
        val xs = listOf(from, from + (to - from) / 4, to).map { paddingLeft + it * (width - paddingLeft - paddingRight - 1) }
        xs.forEachIndexed { i, x -> dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0)) }
        // Released at the last point 40 ms after the down, then the looper idles so the slider's
        // reaction runs.
        dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, xs.last(), y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun Activity.slider(id: String) = view(id) as SeekBar

    /**
     * Only starts made from the screen itself are checked here.
     */
    private fun started(from: Activity) = waitFor { shadowOf(from).nextStartedActivity }

    @Test
    fun theOrderLoadsWithItsRoutePlannedAndThePositionIsReported() {
        val screen = open()
        screen.text("接王先生")
        screen.text("科技园")
        screen.text("深圳北站")
        assertEquals(0, screen.viewModel.orderStep.get())
        // Five seconds of looper time bring a position report carrying the stroke with id 50, this
        // order and status 90.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val report = shadowOf(app).broadcastIntents.last { it.action == "sendpassengerinfo.action" }
        val stroke = report.getParcelableExtra<cn.seldenor.lpublic.data.socket.Sendpassenger.SendpassengerBran>("stroke")!!
        assertEquals(50, stroke.id)
        assertEquals(order.id, stroke.orderId)
        assertEquals(90, stroke.data!!.strokeStatus)
    }

    @Test
    fun slidingArrivedReachesThePassengerAndStartsTheWaitingClock() {
        val screen = open()
        screen.slider("seekbar_start").drag()
        // Arriving moves the server stroke from 90 to 100, and the screen then moves to step 1.
        waitFor { stroke().status.takeIf { it == 100 } }
        waitFor { screen.viewModel.orderStep.get().takeIf { it == 1 } }
        screen.text(screen.getString(R.string.substitute_slide_board))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // After three seconds of looper time the waiting clock still reads under ten seconds.
        assertTrue(screen.viewModel.arriveTimeField.get()!!.startsWith("00:00:0"))
    }

    @Test
    fun slidingBoardedWithoutDestinationAsksForOneThenStartsTheTrip() {
        // An order without a destination replaces the default one before open(), so boarding asks
        // for a destination first.
        order = Realtime.createOrder(22.5450, 114.0600, "科技园", "").apply { driverUid = 1001 }
        Orders.trip(order).accepted = true
        val screen = open(100)
        screen.slider("seekbar_go_on").drag()
        dialog().text("去设置").tap()
        val picker = waitFor { shadowOf(screen).nextStartedActivityForResult }
        // The destination picker is opened with request code 2.
        assertEquals(2, picker.requestCode)
        shadowOf(screen).receiveResult(picker.intent, 1001, Intent().putExtra("RESULT_ADDRESS", "深圳北站")
            .putExtra("RESULT_LAT", 22.61).putExtra("RESULT_LON", 114.029).putExtra("RESULT_ADCODE", "440309"))
        // The picked destination must reach the server before the second drag starts.
        waitFor { stroke().destination?.takeIf { it["address"] == "深圳北站" } }
        screen.text("深圳北站")
        // Real time between the two drags, like the other repeated actions.
        Thread.sleep(850)
        screen.slider("seekbar_go_on").drag()
        waitFor { stroke().status.takeIf { it == 110 } }
        waitFor { screen.viewModel.orderStep.get().takeIf { it == 2 } }
        // Starting the trip sets the stroke to 110 and tells BizStatus 1.
        assertEquals(1, shadowOf(app).broadcastIntents.last { it.action == "userstatus.action" }.getIntExtra("BizStatus", 0))
    }

    @Test
    fun thePassengersNewDestinationIsShownAndTakenOn() {
        val screen = open()
        // The server learns the new destination first, then the broadcast gives the screen its
        // coordinates as strings.
        Trips.passengerDestination(order.id, "宝安机场", 22.63, 113.81)
        // as the socket's message 15/15 comes to the screen
        app.sendBroadcast(Intent("editdestination .action").putExtra("endAddress", "宝安机场").putExtra("endLat", "22.63").putExtra("endLng", "113.81"))
        dialog().text("用户已修改行程终点为【宝安机场】，请根据修改后的导航路线前往终点。")
        assertEquals("宝安机场", screen.viewModel.destinationAddressField.get())
        assertEquals(113.81, screen.viewModel.destinationLocation!!.longitude, 1e-9)
    }

    @Test
    fun theDriverWaitsAtPickUpAndHalfway() {
        val screen = open(110)
        // Waiting at pick-up is stored as 2 under "whetherToWait" and changes the icon. One second
        // later a wait-time report with id 31 is broadcast.
        screen.view("iv_wait").tap()
        assertEquals(2, SpUtils.get(app, "whetherToWait", 1))
        assertEquals(R.mipmap.icon_wait_in, screen.viewModel.waitIcon.get())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(31, shadowOf(app).broadcastIntents.last { it.action == "sendwaittime.action" }.getParcelableExtra<Sp.Specially>("stroke")!!.id)
        (screen.text("开启等待").parent as View).tap()
        // Starting a halfway wait stamps halfwayBegin on the server, and ending it resets the
        // value to 0.
        waitFor { stroke().halfwayBegin.takeIf { it > 0 } }
        screen.text("结束等待")
        assertEquals(1, screen.viewModel.waitState.get())
        (screen.text("结束等待").parent as View).tap()
        waitFor { stroke().halfwayBegin.takeIf { it == 0L } }
        screen.text("开启等待")
    }

    @Test
    fun slidingEndFinishesTheTripAndOpensTheBillWithTheStandInsPrice() {
        val screen = open(110)
        // Ending from 110 sets the stroke to 130, broadcasts that status, opens the bill and
        // finishes the screen.
        screen.slider("seekbar_end").drag()
        waitFor { stroke().status.takeIf { it == 130 } }
        val bill = started(screen)
        assertEquals(OrderConfirmBillActivity::class.java.name, bill.component!!.className)
        assertEquals(order.id, bill.getIntExtra("orderId", 0))
        assertEquals(130, shadowOf(app).broadcastIntents.last { it.action == "updateStatus" }.getIntExtra("strokeStatus", 0))
        assertTrue(screen.isFinishing)
        // The bill is built from the intent the screen started it with, and it shows the server's
        // amounts.
        val confirm = Robolectric.buildActivity(OrderConfirmBillActivity::class.java, bill).setup().get()
        confirm.text("账单详情10.00元，行程报酬8.00元")
    }

    @Test
    fun theTraceMeasuresTheTripFromBoardingAndItsPriceIsShown() {
        // Boarding is dated one second in the past, in seconds, so every fix below falls within
        // the trip.
        stroke().boardTime = System.currentTimeMillis() / 1000 - 1
        val screen = open(110)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Three fixes five seconds apart, each 0.009° north of the one before. Each step is about
        // 996 m, so the trace totals about 1993 m.
        listOf(22.5440, 22.5530, 22.5620).forEach {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            gps.simulateLocation(here(it, 114.0590))
        }
        // Twenty more seconds of looper time bring a distance report with id 30.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        val stroke = waitFor { shadowOf(app).broadcastIntents.lastOrNull { it.action == "senddistance.action" } }.getParcelableExtra<Sp.Specially>("stroke")!!
        assertEquals(30, stroke.id)
        assertEquals(1993.0, stroke.data!!.distance!!.toDouble(), 5.0)
        // The screen shows driverPrice "10" as "￥10.00" and waitPrice "2" as "2.00元", and keeps
        // the full price "12.50".
        app.sendBroadcast(Intent("pricedetailed.action").putExtra("price", "12.50").putExtra("driverPrice", "10"))
        app.sendBroadcast(Intent("waitpricedetailed.action").putExtra("waitTime", "150").putExtra("waitPrice", "2"))
        // The price details become visible only after expanding.
        screen.view("tv_expand").tap()
        screen.text("￥10.00")
        screen.text("2.00元")
        assertEquals("12.50", screen.viewModel.traceHelper.price)
    }

    @Test
    fun theDriverCallsThePassengerThroughThePrivacyNumberOrHisOwnNumber() {
        val screen = open()
        screen.view("iv_call").tap()
        val hide = dialog()
        // The first call goes through the hidden number shown in the dialog and dials it without
        // dashes.
        hide.text("170-5000-0001")
        hide.text("呼叫").tap()
        assertEquals("tel:17050000001", started(screen).data.toString())
        screen.view("iv_call").tap()
        // A second call can be made from another number. It is saved as the stroke's telA and
        // placed with ACTION_CALL, which the call-phone permission granted in start() allows.
        dialog().text("确定").tap()
        val other = dialog()
        (other.findViewById<View>(cn.seldenor.order.R.id.et_number) as TextView).text = "13700000002"
        other.text("继续呼叫").tap()
        waitFor { stroke().telA.takeIf { it == "13700000002" } }
        assertEquals(Intent.ACTION_CALL, started(screen).action)
    }

    @Test
    fun cancellingNeedsAReasonThenCancelsAndCloses() {
        val screen = open()
        screen.text(screen.getString(R.string.substitute_cancel_order)).tap()
        dialog().text("立即取消").tap()
        val reasons = waitFor { shadowOf(screen).nextStartedActivityForResult }
        assertEquals(OrderCancleReasonActivity::class.java.name, reasons.intent.component!!.className)
        // Closing the reasons screen without a result cancels nothing. After an idle and a real
        // pause, the order status is still 1.
        shadowOf(screen).receiveResult(reasons.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        Thread.sleep(300)
        assertEquals(1, synchronized(Realtime) { order.status })
        // With a reason, the order becomes 8 on the server and the reason is stored on the stroke.
        // The screen finishes and passes 8 back in its result.
        shadowOf(screen).receiveResult(reasons.intent, Activity.RESULT_OK, Intent().putExtra("orderCancleReason", "联系不上乘客").putExtra("isPersonal", 0))
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(8, order.status)
        assertEquals("联系不上乘客", stroke().cancelReason)
        assertEquals(8, shadowOf(screen).resultIntent.getIntExtra("orderStatus", 0))
    }

    @Test
    fun theTripIsRecordedIntoTheOrdersFolder() {
        val screen = open()
        // Once recording starts, the shared recorder exists, and a folder named after the order
        // exists under files/audit.
        waitFor { screen.viewModel.recordState.get().takeIf { it == 1 } }
        assertTrue(AudioRecordManager.getInstance().recorder != null)
        assertTrue(java.io.File(app.filesDir, "audit/${order.id}").isDirectory)
    }

    @Test
    fun helpAndTheRecordingTipOpenFromTheTrip() {
        val screen = open()
        (screen.text(screen.getString(cn.seldenor.order.R.string.order_help)).parent as View).tap()
        val help = started(screen)
        assertEquals(PromotionHelpActivity::class.java.name, help.component!!.className)
        // The help screen receives the order id as a string, not as an int.
        assertEquals("${order.id}", help.getStringExtra("orderId"))
        // The recording icon's parent takes the tap and opens the tip screen with request code
        // 888.
        screen.view("aci_recording").let { (it.parent as View).tap() }
        val tip = shadowOf(screen).nextStartedActivityForResult
        assertEquals(OrderRecordTipActivity::class.java.name, tip.intent.component!!.className)
        assertEquals(888, tip.requestCode)
    }

    @Test
    fun anotherModuleOpensTheTripScreenThroughTheLocator() {
        // A bare Activity serves as host, so the start is made through SubstituteService alone.
        // The request code 7 passes through unchanged.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.get(SubstituteService::class.java).openOrderDetail(host, order.id, here(), 7)
        val opened = shadowOf(host).nextStartedActivityForResult
        assertEquals(SubstituteOrderDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(7, opened.requestCode)
        assertEquals(order.id, opened.intent.getIntExtra("orderId", 0))
    }

    @Test
    fun aSlideStartedPastTheMiddleOrReleasedShortSnapsBack() {
        val screen = open()
        val bar = screen.slider("seekbar_start")
        // A drag that begins at three quarters of the track, and one released at 0.7, both leave
        // the progress at 0.
        bar.drag(0.75f, 1f)
        assertEquals(0, bar.progress)
        Thread.sleep(850)
        bar.drag(0f, 0.7f)
        assertEquals(0, bar.progress)
        // A pause so that any request from the drags could land, yet the stroke remains at 90.
        Thread.sleep(300)
        assertEquals(90, stroke().status)
    }

    @Test
    fun arrivingIsRefusedBeforeNavigationSucceedsAndWithoutNetwork() {
        val screen = open(planned = false)
        screen.slider("seekbar_start").drag()
        assertEquals(screen.getString(R.string.order_wait_for_the_navigation_to_succeed), ShadowToast.getTextOfLatestToast())
        waitFor { screen.viewModel.navigationSucceeded.takeIf { it } }
        // No active network, announced through the connectivity broadcast, so the next arrive is
        // refused with the no-network toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        ShadowLooper.idleMainLooper()
        Thread.sleep(850)
        screen.slider("seekbar_start").drag()
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == screen.getString(R.string.order_network_no) } }
        assertEquals(0, screen.slider("seekbar_start").progress)
        assertEquals(90, stroke().status)
    }

    @Test
    fun withoutTheTraceTheTripCantEndBeforeADistanceIsKnown() {
        // With "hawkEye" stored as 0, ending the trip waits for a locally counted distance. With
        // no fixes sent yet, the drag gives only the loading toast.
        SpUtils.put(app, "hawkEye", 0)
        val screen = open(110)
        screen.slider("seekbar_end").drag()
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == screen.getString(R.string.order_get_distance_loading) } }
        assertEquals(110, stroke().status)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withoutTheTraceTheTripIsCountedLocallyThenEnds() {
        SpUtils.put(app, "hawkEye", 0)
        val screen = open(110)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Two fixes 0.009° apart give about 996 m, inside 5 m of 1000. With a distance known, the
        // same drag ends the trip.
        listOf(22.5440, 22.5530).forEach {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            gps.simulateLocation(here(it, 114.0590))
        }
        assertEquals(1000.0, waitFor { screen.viewModel.mileageManager!!.getDistance(order.id) }, 5.0)
        screen.slider("seekbar_end").drag()
        waitFor { stroke().status.takeIf { it == 130 } }
    }
}
