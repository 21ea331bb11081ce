/*
 * Drives the order screens under Robolectric against a local backend, covering each step of an
 * order: the incoming push and its countdown, the intercity notice, the bill and its fees, the
 * evaluation, the finished order, cancel reasons, the cancel notice and the emergency help. Each
 * test starts its screen either through the OrderNavigator from the service locator, or by
 * building the activity straight from an Intent made by extras(). Screens are read and tapped by
 * their visible text or by resource id names. The helpers hand blocks to waitFor that return null
 * until the wanted state shows. Each assertion then checks both the UI and what the backend
 * recorded through Orders.
 */
package cn.seldenor.order.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.navigation.OrderNavigator
import app.constants.AppConstants
import app.locator.ServiceLocator
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.msubstitute.SubstituteOrderDetailActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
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

/**
 * The order screens with the backend stand-in: the driver 1001 logged in (designated driving,
 * service type 4), and a passenger's order pushed to him (as the stand-in assigns it to the nearest driver).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OrderScreensTest {
    /**
     * Read each time it is used, so every test reaches the application instance that is live at
     * that moment.
     */
    private val app get() = BaseApplication.instance()
    private lateinit var order: Order

    @Before
    fun start() {
        // The backend must be up before its host is set as the app.host property and before the
        // login.
        val host = Backend.start()
        System.setProperty("app.host", host)
        // An empty handler means RxJava errors that have no subscriber left to take them do not
        // reach the thread's uncaught-exception handler and fail an unrelated test.
        RxJavaPlugins.setErrorHandler { }
        logIn(host)
        SpUtils.put(app, AppConstants.serviceType, 4)
        // A fresh order is created for every test at the same point that here() reports, and is
        // assigned to uid 1001.
        order = Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站").apply { driverUid = 1001 }
    }

    @After
    fun stop() = Backend.shutdown()

    /**
     * Every caller passes a block that yields null for "not yet", usually through takeIf, and gets
     * back the first non-null value.
     */
    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(Realtime, what)

    private fun here() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5450; longitude = 114.0600 }

    /** The order taken by the driver (as the push screen does), its trip over. */
    private fun taken() = Orders.trip(order).apply { accepted = true }

    private inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()

    private fun extras() = Intent().putExtra("orderId", order.id).putExtra("location", here()).putExtra("isAppointment", 0)

    /**
     * findViewsWithText matches any view whose text contains the given string, ignoring case, so
     * the result is narrowed to an exact match; the cast assumes that every hit is a TextView.
     */
    private fun View.text(text: String): View = waitFor {
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == text }
    }

    private fun Activity.text(text: String) = window.decorView.text(text)

    /**
     * Looks up the id by its name at run time through getIdentifier, so a wrong name gives id 0
     * and a null view.
     */
    private fun Activity.view(id: String): TextView = findViewById(resources.getIdentifier(id, "id", packageName))

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the queue, so each call
     * checks the next launch, not the same one again.
     */
    private fun next(from: Activity) = waitFor { shadowOf(from).nextStartedActivity }

    /**
     * Only a dialog that is still showing counts, so a dialog dismissed by an earlier tap is not
     * picked up again.
     */
    private fun dialog(): View = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView

    @Test
    fun aPushedOrderShowsItsRouteAndIsTakenWithinTheCountdownThenOpensItsTrip() {
        ServiceLocator.get(OrderNavigator::class.java).startOrder(app, order.id, 1, here())
        val screen = open<OrderPushOrderActivity>(shadowOf(app).nextStartedActivity)
        screen.text("科技园")
        screen.text("深圳北站")
        val commit = screen.view("iv_commit")
        // The button joins its label and the seconds left, and the countdown starts at 30.
        assertEquals("立即接单\n30s", waitFor { commit.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, screen.view("iv_close").visibility)
        commit.tap()
        waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(Orders.trip(order).accepted)
        val trip = next(screen)
        assertEquals(SubstituteOrderDetailActivity::class.java.name, trip.component!!.className)
        assertEquals(order.id, trip.getIntExtra("orderId", 0))
    }

    @Test
    fun theGrabCountdownRunsThirtySecondsThenClosesTheUntakenOrder() {
        ServiceLocator.get(OrderNavigator::class.java).startOrder(app, order.id, 1, here())
        val screen = open<OrderPushOrderActivity>(shadowOf(app).nextStartedActivity)
        waitFor { screen.view("iv_commit").text.toString().takeIf { it.isNotEmpty() } }
        // Idling the main looper moves its clock forward, so 10 seconds of ticks bring 30s down to
        // 20s without any real waiting.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals("立即接单\n20s", screen.view("iv_commit").text.toString())
        assertFalse(screen.isFinishing)
        // The remaining 20 seconds use up the countdown, which closes the screen while the trip
        // stays unaccepted.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
        assertFalse(Orders.trip(order).accepted)
    }

    @Test
    fun anIntercityNoticeShowsItsOrderAndIsSeen() {
        val intercity = Realtime.createOrder(22.5450, 114.0600, "福田站", "广州南站", 6).apply { driverUid = 1001 }
        ServiceLocator.get(OrderNavigator::class.java).showShiftTip(app, intercity.id, "您的班次即将发车", 12)
        val screen = open<OrderInterCityPushOrderActivity>(shadowOf(app).nextStartedActivity)
        screen.text("您的班次即将发车")
        screen.text("广州南站")
        val seen = screen.view("iv_commit")
        // The intercity countdown starts at 20 seconds, and text is read only once it ends with
        // "s", which means the label has been built.
        assertEquals("我知道了 20s", waitFor { seen.text.toString().takeIf { it.endsWith("s") } })
        seen.tap()
        // Tapping broadcasts the shiftId that was passed to showShiftTip, 12 here, and that
        // broadcast must be the only one with this action.
        assertEquals(12, shadowOf(app).broadcastIntents.single { it.action == "intercityscanorder.action" }.getIntExtra("shiftId", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePushTheIntercityNoticeAndTheHelpLetGoOfTheirReceiversWhenClosed() {
        val screens = listOf(OrderPushOrderActivity::class.java, OrderInterCityPushOrderActivity::class.java, PromotionHelpActivity::class.java)
        // Every screen goes through its whole lifecycle down to destroy before the receivers are
        // counted.
        screens.map { Robolectric.buildActivity(it, extras().setClass(app, it)).setup() }.forEach { it.pause().stop().destroy() }
        // The receivers left over are matched to the screens by the outer class name followed by
        // "$", which is how nested and anonymous receiver classes are named.
        assertEquals(emptyList<String>(), shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.name }
            .filter { name -> screens.any { name.startsWith(it.name + "$") } })
    }

    @Test
    fun theDriverConfirmsTheBillWithHisFeesAndPaysIt() {
        taken()
        val screen = open<OrderConfirmBillActivity>(extras())
        // Before any fee is typed the bill shows a total of 10.00 and a driver reward of 8.00.
        screen.text("账单详情10.00元，行程报酬8.00元")
        screen.view("et_brifee").setText("5")
        screen.view("et_parkingfee").setText("10")
        screen.view("et_tollfee").setText("3.5")
        screen.text("确定").tap()
        val dialog = dialog()
        dialog.text("确认支付10.00元?")
        dialog.text("确定").tap()
        val evaluation = next(screen)
        assertEquals(OrderEvaluationActivity::class.java.name, evaluation.component!!.className)
        assertEquals(order.id, evaluation.getIntExtra("orderId", 0))
        assertEquals(Orders.PAID, Orders.trip(order).settled)
        // The fees come back as bridge 5, toll 3.5, parking 10, which is not the order they were
        // typed in (bridge, parking, toll).
        assertEquals(listOf(5.0, 3.5, 10.0), Orders.trip(order).fees)
    }

    @Test
    fun amountsOverTheFiltersCapAreRefused() {
        taken()
        // Service type 5 is set before the screen opens, which is what brings up the car fare
        // field checked below.
        SpUtils.put(app, AppConstants.serviceType, 5)
        val screen = open<OrderConfirmBillActivity>(extras())
        val fare = screen.view("et_car_fare")
        fare.setText("10000.01")
        // An input over the cap is turned away as a whole, so the field keeps its earlier empty
        // text: 10000.01 is rejected and 9999.99 is kept.
        assertEquals("", fare.text.toString())
        fare.setText("9999.99")
        assertEquals("9999.99", fare.text.toString())
        val bridge = screen.view("et_brifee")
        bridge.setText("1000.5")
        assertEquals("", bridge.text.toString())
        // The bridge fee refuses both 1000.5 and a value with three decimals, 12.345, but accepts
        // 1000.
        bridge.setText("12.345")
        assertEquals("", bridge.text.toString())
        bridge.setText("1000")
        assertEquals("1000", bridge.text.toString())
    }

    @Test
    fun anEmptyOrZeroTaxiFareIsPointedOutAndTheBillWaitsForOne() {
        order = Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站").apply { driverUid = 1001 }
        taken()
        SpUtils.put(app, AppConstants.serviceType, 5)
        // Each entry gets a new bill screen and a cleared toast record; "" and "0" must each raise
        // the fare prompt, and only "12" is expected to settle the bill.
        for (entered in listOf("", "0", "12")) {
            ShadowToast.reset()
            val screen = open<OrderConfirmBillActivity>(extras())
            assertEquals(View.VISIBLE, screen.findViewById<View>(cn.seldenor.order.R.id.rl_car_price).visibility)
            screen.view("et_car_fare").setText(entered)
            screen.text("确定").tap()
            dialog().text("确定").tap()
            if (entered != "12") assertEquals("请输入车费", ShadowToast.getTextOfLatestToast())
        }
        // a bill sent with no fare would have been the one settled, and the stand-in refuses a second
        waitFor { Orders.trip(order).settled.takeIf { it == Orders.COLLECTED } }
        // The fare that is settled is the 12 from the last round.
        assertEquals(12.0, Orders.trip(order).fare)
    }

    @Test
    fun theBillDetailShowsTheTotalWithTheFeesAndCollectsItFromThePassenger() {
        taken()
        val bill = open<OrderConfirmBillActivity>(extras())
        bill.view("et_brifee").setText("5")
        bill.view("et_parkingfee").setText("10")
        bill.view("et_tollfee").setText("3.5")
        // Tapping the summary opens the detail: fees of 5 + 10 + 3.5 = 18.5 raise the total from
        // 10.00 to 28.50 and the reward from 8.00 to 26.50.
        bill.text("账单详情10.00元，行程报酬8.00元").tap()
        val detail = open<OrderBillDetailActivity>(next(bill))
        detail.text("账单详情28.50元，行程报酬26.50元")
        detail.text("合计")
        detail.text("28.50")
        detail.text("停车费")
        detail.text("乘客支付").tap()
        val evaluation = next(detail)
        assertEquals(OrderEvaluationActivity::class.java.name, evaluation.component!!.className)
        // Collecting from the passenger sets result code 8888 on the detail screen.
        assertEquals(8888, shadowOf(detail).resultCode)
        assertEquals(Orders.COLLECTED, Orders.trip(order).settled)
        assertEquals(listOf(5.0, 3.5, 10.0), Orders.trip(order).fees)
    }

    @Test
    fun theDriverRatesThePassengerAndSeesTheEvaluation() {
        taken().apply { settled = Orders.COLLECTED }
        val screen = open<OrderEvaluationActivity>(extras())
        screen.text("王先生")
        screen.text("未支付行程费用")
        screen.text("礼貌友善").tap()
        screen.view("et_evaluation").setText("乘客很准时")
        screen.text("提交评价").tap()
        val detail = next(screen)
        assertEquals(OrderEvaluationDetailActivity::class.java.name, detail.component!!.className)
        // Only one label was tapped, yet the saved label holds two at score 5, so the assertion
        // expects the screen to open at five stars with its first label already chosen.
        assertEquals(mapOf("score" to 5, "label" to "准时守约,礼貌友善", "content" to "乘客很准时"), Orders.trip(order).comment)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theStarsSwitchTheLabelSet() {
        taken().apply { settled = Orders.PAID }
        val screen = open<OrderEvaluationActivity>(extras())
        screen.text("礼貌友善")
        screen.view("iv_star1").tap()
        screen.text("非常差")
        screen.text("态度恶劣")
        screen.text("损坏车辆")
        // Each star is a text view, so one tap on the first star leaves one filled star and four
        // empty ones.
        assertEquals("★☆☆☆☆", (1..5).joinToString("") { screen.view("iv_star$it").text })
        screen.view("iv_star4").tap()
        screen.text("满意")
        screen.text("准时")
        // At four stars the label list shrinks to the two labels checked above.
        assertEquals(2, screen.findViewById<RecyclerView>(cn.seldenor.order.R.id.rv_evaluation).adapter!!.itemCount)
    }

    @Test
    fun thePayReminderGoesOnlyOnceAndOnlyWhileUnpaid() {
        taken().apply { settled = Orders.COLLECTED }
        val unpaid = open<OrderEvaluationActivity>(extras())
        unpaid.text("提醒乘客支付").tap()
        // notifyStatus reaching 2 marks the reminder as done on the server, so the count can be
        // read after it.
        waitFor { unpaid.viewModel.notifyStatus.get()?.takeIf { it == 2 } }
        assertEquals(1, Orders.trip(order).reminders)
        // A second tap on the same screen must not raise the count above 1.
        unpaid.text("提醒乘客支付").tap()
        Orders.pay(order.id)
        val paid = open<OrderEvaluationActivity>(extras())
        paid.text("已支付行程费用")
        val reminder = paid.view("tv_pay_notice")
        assertEquals(View.GONE, reminder.visibility)
        reminder.tap()
        // The hidden reminder is tapped anyway; the sleep and the idle give any request time to
        // arrive before the count is checked again.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals(1, Orders.trip(order).reminders)
    }

    @Test
    fun theEvaluationDetailShowsTheRatingAndOpensTheBill() {
        taken().apply {
            settled = Orders.PAID
            comment = mapOf("score" to 4, "label" to "准时,礼貌", "content" to "很好")
        }
        val screen = open<OrderEvaluationDetailActivity>(extras())
        screen.text("准时,礼貌")
        screen.text("很好")
        screen.text("已支付行程费用")
        screen.text("8.00元")
        // Four filled stars and one empty star for the score of 4.
        assertEquals(listOf(4, 1), listOf("★", "☆").map { star ->
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, star, View.FIND_VIEWS_WITH_TEXT) }.size })
        screen.text("账单详情").tap()
        assertEquals(OrderBillDetailActivity::class.java.name, next(screen).component!!.className)
        screen.text("完成").tap()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theFinishedOrderShowsTheRatingAndOpensTheBillOrCallsThePassenger() {
        taken().apply {
            settled = Orders.PAID
            comment = mapOf("score" to 4, "label" to "准时,礼貌", "content" to "很好")
        }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = open<OrderOverActivity>(extras())
        screen.text("8.00元")
        screen.text("很好")
        screen.text("礼貌")
        assertEquals(listOf(4, 1), listOf("★", "☆").map { star ->
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, star, View.FIND_VIEWS_WITH_TEXT) }.size })
        screen.text("科技园 → 深圳北站").tap()
        assertEquals(OrderBillDetailActivity::class.java.name, next(screen).component!!.className)
        screen.text("联系乘客").tap()
        val call = next(screen)
        // The call goes straight to the passenger's number, which needs the CALL_PHONE permission
        // granted earlier in this test.
        assertEquals(Intent.ACTION_CALL to "tel:13900000009", call.action to call.dataString)
        // the top bar's back, through the repository's click filter
        screen.text("返回").tap()
        assertTrue(screen.isFinishing)
    }

    /**
     * Taps the choices in order, then confirms; the result intent is returned only once the screen
     * has finished, so null means the confirm was refused.
     */
    private fun cancelReasons(vararg choices: String): Intent? {
        val screen = open<OrderCancleReasonActivity>(Intent())
        for (choice in choices) screen.text(choice).tap()
        screen.text("确定").tap()
        return shadowOf(screen).resultIntent.takeIf { screen.isFinishing }
    }

    @Test
    fun aPassengersCancelReasonIsReturnedAsNotTheDriversOwn() {
        val result = cancelReasons("联系不上乘客")!!
        assertEquals("联系不上乘客" to 0, result.getStringExtra("orderCancleReason") to result.getIntExtra("isPersonal", -1))
    }

    @Test
    fun aCancelReasonIsNeededAndTheDriversOwnIsReturnedAsPersonal() {
        assertEquals(null, cancelReasons())
        // With two choices tapped, the last one is returned, and a reason that belongs to the
        // driver comes back with isPersonal 1.
        val result = cancelReasons("乘客要求取消", "车辆故障")!!
        assertEquals("车辆故障" to 1, result.getStringExtra("orderCancleReason") to result.getIntExtra("isPersonal", -1))
    }

    @Test
    fun aCancelledOrderIsNoticedWithItsReasonAndClosesTheTrip() {
        // The order is cancelled on the backend before the notice opens, so the notice loads an
        // order that is already cancelled.
        Realtime.cancelOrder(order.id)
        ServiceLocator.get(OrderNavigator::class.java).cancelOrder(app, order.id, 3, 0)
        val notice = open<OrderReceiveOrderCancleActivity>(shadowOf(app).nextStartedActivity)
        notice.text("乘客已取消订单")
        notice.text("科技园")
        notice.text("深圳北站")
        notice.text("我知道了").tap()
        // Closing the notice sends the finish broadcast exactly once.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "cancelfinish.action" })
        assertTrue(notice.isFinishing)
    }

    @Test
    fun theEmergencyHelpReportsWhereTheDriverIsAndDials110() {
        taken()
        // This screen takes the order id as a String extra, unlike the Int used by extras().
        val screen = open<PromotionHelpActivity>(Intent().putExtra("orderId", "${order.id}"))
        // The position comes in through the location service's broadcast action rather than
        // through an extra.
        app.sendBroadcast(Intent("cn.seldenor.lpublic.other.LocationForegroundService.Action").putExtra("location", here()))
        screen.text("一键求助").tap()
        dialog().text("取消").tap()
        // Cancelling the dialog dials nothing.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // The position is reported as text from here(), 114.0600 becoming "114.06", together with
        // service type "2" and user type "2" even though service type 4 is stored, and only one
        // report is expected.
        assertEquals(mapOf("orderId" to "${order.id}", "lon" to "114.06", "lat" to "22.545", "serviceType" to "2", "userType" to "2", "uid" to "1001"),
            waitFor { Orders.bailouts.singleOrNull() })
        screen.text("一键求助").tap()
        dialog().text("拨打110").tap()
        val dial = next(screen)
        assertEquals(Intent.ACTION_DIAL to "tel:110", dial.action to dial.dataString)
    }
}
