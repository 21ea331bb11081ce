/*
 * Drives the driver app's home screen under Robolectric against a backend started fresh for each
 * test, whose driver records the tests read and change directly. Each test follows the same order:
 * log a driver in, open MainActivity with home(), then act through the shared helpers. The helpers
 * broadcast a location fix, swipe the slider with real touch events, tap views by their exact
 * text, and answer the face check. Checks look at three places: the driver's carStatus on the
 * backend, the values stored through SpUtils, and the screen itself, meaning its texts, navigation
 * page, toasts, dialogs and started activities or services. Most asynchronous steps are awaited
 * with waitFor, whose conditions use takeIf to turn false into null until they hold.
 */
package cn.seldenor.kuaichedaijia.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.kuaichedaijia.driver.viewmodel.DispatchObserver
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel
import cn.seldenor.lbaidu.OfflineFaceLivenessActivity
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.lpublic.other.WebSocketService
import cn.seldenor.mlogin.LoginMainActivity
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Face

/**
 * The home screen through MainActivity, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A getter, so every use calls BaseApplication.instance() again instead of keeping one
     * reference.
     */
    private val app get() = BaseApplication.instance()
    /**
     * Set in startBackend before each test; logIn passes it on to testing.logIn.
     */
    private lateinit var host: String

    @Before
    fun startBackend() {
        host = Backend.start()
        // The app's host and the face service host both point at the same backend, and the face
        // keys come from Face.
        System.setProperty("app.host", host)
        System.setProperty("app.faceHost", host)
        System.setProperty("app.faceApiKey", Face.API_KEY)
        System.setProperty("app.faceSecretKey", Face.SECRET_KEY)
        // the settings answer can't be decrypted without the hidden key (README): that failure is not these jobs'
        RxJavaPlugins.setErrorHandler { }
    }

    /**
     * Runs after every test, so the next test's startBackend begins with a new backend.
     */
    @After
    fun stopBackend() = Backend.shutdown()

    /**
     * Passes null as the first argument to testing.waitFor; each caller wraps its condition in
     * takeIf so that it yields null until it holds.
     */
    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(null, what)

    /** Logs the driver in on the stand-in and stores him, as the login does; the keep-alive guide already seen. */
    private fun logIn(mobile: String, password: String) {
        testing.logIn(host, mobile, password)
        SpUtils.put(app, AppConstants.getOnlineState(), false)
        // Background location is granted along with fine and coarse location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /** The home screen, once the day's figures came (or [ready]). */
    private fun home(intent: Intent = Intent(app, MainActivity::class.java),
                     ready: (MainActivity) -> Boolean = { it.text(R.id.tv_online_hours_today).matches(Regex("\\d.*")) }): MainActivity {
        // setup() takes the activity through its start-up lifecycle before the wait begins.
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // By default the screen counts as ready once the online-hours text starts with a digit. An
        // uncertified driver keeps the "--" placeholder, so those tests pass their own condition.
        waitFor { ready(home).takeIf { it } }
        return home
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The current destination of the car_nav graph; the !! throws if the controller has no
     * destination yet.
     */
    private fun MainActivity.page() = Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id

    /** The dialog in front, once it shows. */
    private fun dialog() = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    private fun MainActivity.tap(text: String, root: View = window.decorView) {
        val views = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
        // This can collect more than one view, so the next lines pick out the exact match.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // A real pause of 850 ms before the click; the popup item and the advert close button get
        // the same pause before their clicks.
        Thread.sleep(850)
        // Picks the first view whose text equals the string exactly. The cast throws if a view
        // that is not a TextView comes first.
        views.first { (it as TextView).text.toString() == text }.performClick()
        // Runs the work the click posted to the main looper, so the assertions that follow see its
        // effects.
        ShadowLooper.idleMainLooper()
    }

    /** A fix, as the location service broadcasts it. */
    private fun fix() {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5431
            longitude = 114.0579
            // The district code travels as an extra on the Location, next to the coordinates.
            extras = Bundle().apply { putString("adcode", "440305") }
        }
        // setPackage keeps the broadcast within the app; the fix travels under the "location"
        // extra.
        app.sendBroadcast(Intent("cn.seldenor.lpublic.other.LocationForegroundService.Action").setPackage(app.packageName)
            .putExtra("location", location))
        ShadowLooper.idleMainLooper()
    }

    /** A finger on the slider from [from] to [to] (fractions of its width). */
    private fun MainActivity.slide(from: Float = 0f, to: Float = 1f) {
        val bar = findViewById<SeekBar>(R.id.seekbar)
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        // Three x positions: the start, the midpoint and the end, scaled by the bar's width minus
        // one. With a width of 101 and the defaults 0 and 1, they are 0, 50 and 100.
        val xs = listOf(from, (from + to) / 2, to).map { it * (bar.width - 1) }
        // The first event is ACTION_DOWN at time t; the next two are moves at t+1 and t+2.
        xs.forEachIndexed { i, x ->
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // The finger lifts at the last x position, at t+5.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, xs.last(), y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * The driver's duty state as the backend holds it: 1 on duty, 0 off, going by the tests. The
     * !! throws for a mobile number the backend does not know.
     */
    private fun carStatus(mobile: String) = Backend.drivers[mobile]!!.carStatus

    @Test
    fun theAdvertsSkipOpensTheHomeScreen() {
        val advert = Robolectric.buildActivity(AdvertisingActivity::class.java).setup().get()
        advert.findViewById<View>(R.id.tv_skip).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // can be read once only.
        assertEquals(MainActivity::class.java.name, shadowOf(advert).nextStartedActivity.component!!.className)
        assertTrue(advert.isFinishing)
    }

    @Test
    fun aCertifiedDriverSeesHisDayAndTheMessagePageAndTheSocketStarts() {
        logIn("13800000001", "Driver2024")
        val home = home()
        assertEquals("1.5小时 今日在线", home.text(R.id.tv_online_hours_today))
        val figures = home.findViewById<View>(R.id.ll_hascert)
        val texts = ArrayList<View>()
        figures.findViewsWithText(texts, "98.5分 服务分", View.FIND_VIEWS_WITH_TEXT)
        figures.findViewsWithText(texts, "86.50元 今日流水", View.FIND_VIEWS_WITH_TEXT)
        // Both figures must be found under ll_hascert, once each, which gives two views.
        assertEquals(2, texts.size)
        assertEquals(R.id.message, home.page())
        assertEquals(home.getString(R.string.outcar), home.text(R.id.seekbar_text))
        // The first service started after login must be the WebSocketService.
        assertEquals(WebSocketService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun anUncertifiedDriverIsShownTheCertificationStep() {
        logIn("13800000002", "123456")
        // Waits for the cert page, because this driver's figures stay at "--".
        val home = home { it.page() == R.id.cert }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_join_look).visibility)
        assertEquals("--小时 今日在线", home.text(R.id.tv_online_hours_today))
    }

    @Test
    fun slidingWithAFixGoesOnDutyAndSlidingAgainGoesOff() {
        logIn("13800000001", "Driver2024")
        val home = home()
        fix()
        home.slide()
        // Waits for both the backend and the slider text, because the request and the UI update
        // finish at different times.
        waitFor { (carStatus("13800000001") == 1 && home.text(R.id.seekbar_text) == home.getString(R.string.outcaring)).takeIf { it } }
        assertEquals(R.id.substitute, home.page())
        assertEquals(1, SpUtils.get(app, AppConstants.getCarStatus(), 0))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_heatmap).visibility)

        home.slide()
        waitFor { (carStatus("13800000001") == 0 && home.text(R.id.seekbar_text) == home.getString(R.string.outcar)).takeIf { it } }
        assertEquals(R.id.message, home.page())
        // After going off duty, the slider returns to the left.
        assertEquals(0, home.findViewById<SeekBar>(R.id.seekbar).progress)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_heatmap).visibility)
    }

    @Test
    fun theSliderMustStartAtTheLeftAndEndNearTheRight() {
        logIn("13800000001", "Driver2024")
        val home = home()
        fix()
        // Starts at 0.9 of the width rather than at the left.
        home.slide(from = 0.9f)
        // Starts at the left but ends at 0.6, short of the right end.
        home.slide(to = 0.6f)
        // Gives any delayed reset or request time to happen before the checks that nothing
        // changed.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(0, home.findViewById<SeekBar>(R.id.seekbar).progress)
        assertEquals(0, carStatus("13800000001"))
        assertEquals(home.getString(R.string.outcar), home.text(R.id.seekbar_text))
    }

    @Test
    fun withoutAFixTheDriverCannotGoOnDuty() {
        logIn("13800000001", "Driver2024")
        val home = home()
        home.slide()
        // With no fix broadcast, the slide only raises a toast and leaves both the slider and the
        // backend untouched.
        assertEquals(home.getString(R.string.person_not_location), ShadowToast.getTextOfLatestToast())
        assertEquals(0, home.findViewById<SeekBar>(R.id.seekbar).progress)
        assertEquals(0, carStatus("13800000001"))
    }

    @Test
    fun aRefusalWithoutMsgShowsItsStatusAndMessage() {
        logIn("13800000001", "Driver2024")
        val model = ViewModelProvider(home())[MainViewModel::class.java]
        // Feeds a failed Results straight into the observer. The toast joins the status 500 and
        // the message with nothing between them.
        DispatchObserver(model, 1, MutableLiveData()).onNext(Results(1, null, null, 500, "服务繁忙", null, null))
        assertEquals("500服务繁忙", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePopupSwitchesTheServiceTypeButNotWhileOnDuty() {
        // a driver of several business lines (the stand-in's type 0: the app's choice stands); nothing in this
        // source stores the lines (README)
        logIn("13800000003", "Driver2024")
        // The stored business lines; with these, the popup leaves out 城际 and offers 代驾.
        SpUtils.put(app, "businessType", "245")
        val home = home()
        home.tap("专车")
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val offered = ArrayList<View>()
        popup.contentView.findViewsWithText(offered, "城际", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(offered.isEmpty())
        popup.contentView.findViewsWithText(offered, "代驾", View.FIND_VIEWS_WITH_TEXT)
        Thread.sleep(850)
        offered.single().performClick()
        waitFor { home.text(R.id.tv_service_type).takeIf { it == "代驾" } }
        assertFalse(popup.isShowing)
        // Picking 代驾 stores service type 4. The 2 is only the default for the read.
        assertEquals(4, SpUtils.get(app, AppConstants.getServiceType(), 2))

        fix()
        home.slide()
        waitFor { (carStatus("13800000003") == 1 && home.page() == R.id.substitute).takeIf { it } }
        // While on duty, the same tap only gives a toast, and the popup stays closed.
        home.tap("代驾")
        assertEquals(home.getString(R.string.ple_colect_car), ShadowToast.getTextOfLatestToast())
        assertFalse(popup.isShowing)
    }

    @Test
    fun theLaunchingIntentSwitchesTheModeWhenAsked() {
        logIn("13800000003", "Driver2024")
        // The switch-mode flag must be set, or the mode extra in the intent is not used.
        SpUtils.put(app, AppConstants.getSwitchModeKey(), 1)
        val home = home(Intent(app, MainActivity::class.java).putExtra(AppConstants.getServiceModeKey(), 4))
        waitFor { home.text(R.id.tv_service_type).takeIf { it == "代驾" } }
        assertEquals(4, SpUtils.get(app, AppConstants.getServiceType(), 2))
    }

    @Test
    fun aDriverWhoseReviewPassedIsLetInAtHisCheck() {
        logIn("13800000002", "123456")
        val home = home { it.page() == R.id.cert }
        // The status changes on the backend only after the screen has loaded, so the tap must
        // fetch it again.
        Backend.drivers["13800000002"]!!.certifyStatus = 1
        home.tap(home.getString(R.string.main_join_look))
        waitFor { (home.page() == R.id.message).takeIf { it } }
        assertEquals(1, SpUtils.get(app, AppConstants.getCertifyStatus(), 0))
    }

    @Test
    fun aDriverWaitingForReviewIsSentToTheOrderModePage() {
        logIn("13800000002", "123456")
        val home = home { it.page() == R.id.cert }
        home.tap(home.getString(R.string.main_join_look))
        // Each poll removes started intents from the queue until the ModelSettingActivity one
        // appears; any others are thrown away.
        val next = waitFor { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == ModelSettingActivity::class.java.name } }
        assertEquals(2, next.getIntExtra(AppConstants.getServiceModeKey(), 0))
    }

    @Test
    fun theLoginViewOpensTheLogin() {
        logIn("13800000001", "Driver2024")
        val home = home()
        home.tap(home.getString(R.string.main_login))
        assertEquals(LoginMainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun twoBacksWithinTwoSecondsExit() {
        logIn("13800000001", "Driver2024")
        val home = home()
        // Advances the looper clock three seconds, so the first press comes more than two seconds
        // after start-up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        home.onBackPressed()
        assertEquals(home.getString(R.string.public_press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        // The 2.5 s gap is longer than the two-second window, so the second press counts as a
        // first press again.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        home.onBackPressed()
        assertFalse(home.isFinishing)
        // The third press comes within the window after the second, so the activity finishes.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /** The face check's answer, as the face SDK gives it: result 3333 with the photo's path. */
    private fun MainActivity.faceCheck(photo: String) {
        // The slide must have started the liveness activity for a result; otherwise this throws or
        // the check fails.
        val camera = shadowOf(this).nextStartedActivityForResult
        assertEquals(OfflineFaceLivenessActivity::class.java.name, camera.intent.component!!.className)
        // Delivers the answer to the activity's onActivityResult, as if the camera screen had
        // returned.
        shadowOf(this).receiveResult(camera.intent, 3333, Intent().putExtra("bestimage_path", photo))
    }

    private fun faceCheckHome(): MainActivity {
        logIn("13800000001", "Driver2024")
        // Turns the face check on before the home screen opens.
        SpUtils.put(app, "faceVerification", 1)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = home()
        fix()
        home.slide()
        return home
    }

    @Test
    fun withTheFaceCheckOnTheDriversOwnFaceTakesHimOnDuty() {
        val home = faceCheckHome()
        val photo = File.createTempFile("face", ".png")
        // A copy in a temp file is used, because a successful check deletes the photo, as the last
        // assertion shows.
        File("stubs/server/face-1001.png").copyTo(photo, true)
        home.faceCheck(photo.path)
        waitFor { (carStatus("13800000001") == 1 && home.text(R.id.seekbar_text) == home.getString(R.string.outcaring)).takeIf { it } }
        assertFalse(photo.exists())
    }

    @Test
    fun theFaceCheckRefusesAnotherFaceAndAMissingPhoto() {
        val home = faceCheckHome()
        val other = File.createTempFile("face", ".png")
        val gradient = BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY)
        // A horizontal gray ramp: x*4 runs from 0 to 252, so it fits one byte.
        for (x in 0 until 64) for (y in 0 until 64) gradient.raster.setSample(x, y, 0, x * 4)
        ImageIO.write(gradient, "png", other)
        home.faceCheck(other.path)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.baidu_please_scan_again) } }
        // After a refused face, the photo stays on disk.
        assertTrue(other.exists())

        // The second slide starts the liveness activity again for the missing-photo case.
        home.slide()
        // An empty path stands for no photo and gives the retest toast.
        home.faceCheck("")
        assertEquals(home.getString(R.string.baidu_please_retest), ShadowToast.getTextOfLatestToast())
        assertEquals(0, carStatus("13800000001"))
        assertEquals(0, home.findViewById<SeekBar>(R.id.seekbar).progress)
    }

    @Test
    fun theKeepAliveGuideComesBeforeTheFirstDutyAndEitherButtonClearsIt() {
        logIn("13800000001", "Driver2024")
        // Marks the keep-alive guide as not yet seen, so the first slide shows it.
        SpUtils.put(app, AppConstants.getOnlineState(), true)
        val home = home()
        dialog() // the adverts first
        fix()
        home.slide()
        // The lock-screen button clears the flag but does not take the driver on duty.
        home.tap(home.getString(R.string.guide_to_order_lock_screen), dialog().window!!.decorView)
        assertEquals(false, SpUtils.get(app, AppConstants.getOnlineState(), true))
        assertEquals(0, carStatus("13800000001"))

        SpUtils.put(app, AppConstants.getOnlineState(), true)
        home.slide()
        // The confirm button opens the battery-optimization settings and also clears the flag.
        home.tap(home.getString(R.string.guide_to_order_confirm), dialog().window!!.decorView)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(false, SpUtils.get(app, AppConstants.getOnlineState(), true))
        // With the flag cleared, this third slide goes straight on duty.
        home.slide()
        waitFor { (carStatus("13800000001") == 1).takeIf { it } }
    }

    @Test
    fun aDriverStillOnDutyAtTheStartHasTheLocationServiceStarted() {
        logIn("13800000001", "Driver2024")
        // The backend reports the driver on duty before the screen opens.
        Backend.drivers["13800000001"]!!.carStatus = 1
        // Ready at once, since this test needs no figures.
        home { true }
        // Takes started services off the queue until none is left, looking for the location
        // service. A null result makes waitFor try again.
        waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == LocationForegroundService::class.java.name } }
    }

    @Test
    fun thePopUpAdvertsShowInTheirBannerAndClose() {
        logIn("13800000001", "Driver2024")
        home()
        val advert = dialog()
        val shown = ArrayList<View>()
        // Collects the banner's text views on each poll until the advert name shows up.
        waitFor { advert.window!!.decorView.apply { findViewsWithText(shown, "新司机奖励", View.FIND_VIEWS_WITH_TEXT) }.takeIf { shown.isNotEmpty() } }
        Thread.sleep(850)
        advert.findViewById<View>(R.id.iv_advertising_close).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(advert.isShowing)
    }

    @Test
    fun eachAnswerOfTheAdvertsReplacesTheList() {
        logIn("13800000001", "Driver2024")
        val model = ViewModelProvider(home())[MainViewModel::class.java]
        waitFor { model.advertList.map { it.name }.takeIf { it == listOf("新司机奖励") } }
        // The next advert answer carries two entries instead of the first list's one.
        Backend.seed.advert.add("popAd", JsonParser.parseString("[{\"name\": \"冲单奖\"}, {\"name\": \"安全月\"}]"))
        model.loadAdvertising()
        // The list must equal exactly the new two names, so the old entry must be gone.
        waitFor { model.advertList.map { it.name }.takeIf { it == listOf("冲单奖", "安全月") } }
    }

    @Test
    fun withLocationOffTheTipOpensItsSettingsAndBackTheDriverGoesOnDuty() {
        logIn("13800000001", "Driver2024")
        val home = home()
        dialog() // the adverts first
        fix()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location is switched off after the fix, so the slide shows the location tip instead of
        // going on duty.
        location.setLocationEnabled(false)
        home.slide()
        val tip = dialog().window!!.decorView
        home.tap(home.getString(R.string.public_to_set_up_new), tip)
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // The settings screen must be opened with this request code, for its result to come back
        // to the screen.
        assertEquals(12336, settings.requestCode)
        location.setLocationEnabled(true)
        // Even a cancelled result, once location is back on, takes the driver on duty.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitFor { (carStatus("13800000001") == 1).takeIf { it } }
    }

    @Test
    fun theBookingModePromptLeadsToTheModeSettings() {
        logIn("13800000001", "Driver2024")
        val home = home()
        dialog() // the adverts first
        // The booking-mode prompt is opened by this broadcast alone.
        app.sendBroadcast(Intent("switchpatterns.action").setPackage(app.packageName))
        val prompt = dialog()
        home.tap(home.getString(R.string.order_immediately_switch), prompt.window!!.decorView)
        // With no fix, the switch button ends in the no-location toast and closes the prompt.
        assertEquals(home.getString(R.string.person_not_location), ShadowToast.getTextOfLatestToast())
        assertFalse(prompt.isShowing)
    }

    @Test
    fun eachFixIsKeptForTheModeSettings() {
        logIn("13800000001", "Driver2024")
        val home = home()
        fix()
        home.tap(home.getString(R.string.main_mode))
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(ModelSettingActivity::class.java.name, settings.component!!.className)
        // The last broadcast fix travels as a Parcelable extra, and its latitude must match
        // exactly.
        assertEquals(22.5431, settings.getParcelableExtra<Location>("location")!!.latitude, 0.0)
    }

    @Test
    fun todaysOnlineHoursFromTheSocketShowWithOneDecimal() {
        logIn("13800000001", "Driver2024")
        val home = home()
        // Lets the home screen's own start-up work finish first, so it does not overwrite the
        // value set below.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        SpUtils.put(app, "onlineTime", "2.25")
        app.sendBroadcast(Intent("online_hours_today.action").setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        // The broadcast shows the stored "2.25" with one decimal as 2.3.
        assertEquals("2.3小时 今日在线", home.text(R.id.tv_online_hours_today))
    }
}
