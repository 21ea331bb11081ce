/*
 * Walks the login screens under Robolectric against the Backend server: number entry, agreement
 * dialogs, SMS code, password, slider check, password setting and change, then the hand-off to the
 * main page. Each test starts the backend, passes its host and crypto key through system
 * properties and builds activities with Robolectric. The helpers type into views found by resource
 * name, tap views found by their text, and wait with waitFor for toasts, dialogs, started
 * activities or finishing screens. Finished screens are checked for result code 2000, which tests
 * read back or feed to the calling screen with receiveResult.
 */
package cn.seldenor.mlogin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.common.base.navigation.MainNavigator
import app.locator.ServiceLocator
import app.util2.SpUtils
import cn.seldenor.kuaichedaijia.driver.SplashActivity
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.BaseApplication
import io.reactivex.plugins.RxJavaPlugins
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import testing.tap
import testing.withText

/** The login through the login screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each use asks BaseApplication for its current instance.
     */
    private val app get() = BaseApplication.instance()

    @Before
    fun startBackend() {
        // Backend.start() returns the host; it and the key are set before any screen is built.
        System.setProperty("app.host", Backend.start())
        System.setProperty("app.cryptoKey", Backend.CRYPTO_KEY)
        // the settings answer can't be decrypted without the hidden key (README): that failure is not these jobs'
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun stopBackend() = Backend.shutdown()

    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(null, what)

    /**
     * Only the newest dialog counts, and only once it is showing.
     */
    private fun dialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /**
     * getIdentifier returns 0 for an unknown name, findViewById then gives null, and setText fails
     * with a NullPointerException.
     */
    private fun Activity.type(id: String, text: String) =
        findViewById<TextView>(resources.getIdentifier(id, "id", packageName)).setText(text)

    private fun Activity.root(): View = window.decorView

    /**
     * Matches only the latest toast, so a different toast shown after the expected one hides it.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call checks the next
     * start, asserting its target class.
     */
    private fun <A : Activity> Activity.started(cls: Class<A>): Intent =
        waitFor { shadowOf(this).nextStartedActivity }.also { assertEquals(cls.name, it.component!!.className) }

    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(app, cls)
        // Int values stay Int and every other value is cast to String, so an extra of any other
        // type throws ClassCastException.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The login screen with a number typed and the agreement ticked or not, after "获取验证码". */
    private fun askForCode(mobile: String, tick: Boolean = true): LoginMainActivity {
        val main = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        main.type("et_mobile", mobile)
        // The box is ticked or cleared through the binding before the tap, because the tap checks
        // it.
        main.binding.checkboxLoginAgreement.isChecked = tick
        main.root().withText("获取验证码").tap()
        return main
    }

    /** The SMS login with the code the stand-in sent. */
    private fun smsLogin(mobile: String, flag: Int): LoginAuthCodeActivity {
        val screen = open(LoginAuthCodeActivity::class.java, "mobile" to mobile, "flag" to flag)
        // Types the code the backend last sent to this number, waiting until one exists.
        screen.type("et_code", waitFor { Backend.lastSmsCode(mobile) })
        screen.root().withText("登录").tap()
        return screen
    }

    /**
     * Waits for the activity to finish, then reads the result code it set.
     */
    private fun result(a: Activity) = waitFor { a.takeIf { it.isFinishing } }.let { shadowOf(it).resultCode }

    @Test
    fun aStartWithoutAStoredUserOpensTheLogin() {
        // Stored before the splash is built, so the splash starts with that setting in place.
        SpUtils.put(app, "isFirstInstall", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash shows a dialog whose 以后再说 button is clicked; the login screen must start
        // next.
        dialog().window!!.decorView.withText("以后再说").performClick()
        splash.started(LoginMainActivity::class.java)
    }

    @Test
    fun aNumberWithAPasswordGoesToThePasswordLogin() {
        // This number leads to the password screen, with the number passed along as the mobile
        // extra.
        val intent = askForCode("13800000001").started(LoginPasswordActivity::class.java)
        assertEquals("13800000001", intent.getStringExtra("mobile"))
    }

    @Test
    fun aScreenMadeAgainDoesNotRepeatItsLastEvent() {
        // Kept as a controller so recreate() can rebuild the activity later.
        val screen = Robolectric.buildActivity(LoginMainActivity::class.java).setup()
        screen.get().type("et_mobile", "13800000001")
        screen.get().binding.checkboxLoginAgreement.isChecked = true
        screen.get().root().withText("获取验证码").tap()
        screen.get().started(LoginPasswordActivity::class.java)
        // After recreation the new instance must not start the password screen again, so that
        // event is delivered only once.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun anIllegalNumberIsRefused() {
        // Ten digits, one fewer than the eleven-digit numbers used elsewhere.
        val main = askForCode("1380000000")
        toast(main.getString(R.string.login_mobile_phone_illegal))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun noCodeWithoutTheAgreementTicked() {
        val main = askForCode("13800000001", tick = false)
        toast(main.getString(R.string.login_agreement5))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aFirstLoginNeedsTheAgreementAccepted() {
        // A new number: declining the agreement shows a second dialog, whose 再次查看 brings the
        // agreement back; 同意 then opens the code screen with flag 16.
        val main = askForCode("13900000009")
        dialog().window!!.decorView.withText("不同意").tap()
        // Each wait also checks the dialog's text, so a dialog from the previous step doesn't
        // match while it is still the latest.
        waitFor { ShadowDialog.getLatestDialog().takeIf { it.isShowing && it.window!!.decorView.findViewsWith("再次查看") } }
            .window!!.decorView.withText("再次查看").tap()
        waitFor { ShadowDialog.getLatestDialog().takeIf { it.isShowing && it.window!!.decorView.findViewsWith("同意") } }
            .window!!.decorView.withText("同意").tap()
        val code = main.started(LoginAuthCodeActivity::class.java)
        assertEquals(16, code.getIntExtra("flag", 0))
        assertEquals("13900000009", code.getStringExtra("mobile"))
    }

    /**
     * findViewsWithText matches substrings case-insensitively, so 同意 would also match 不同意; the
     * exact comparison filters such views out.
     */
    private fun View.findViewsWith(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text == text }

    @Test
    fun theAgreementLinkOpensTheAgreementPage() {
        val main = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        // The agreement text is a Spanned; the clickable span starting where 《用户服务协议》 begins is
        // picked and clicked directly.
        val text = main.binding.tvLoginAgreement.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.getSpanStart(it) == text.indexOf("《用户服务协议》") }.onClick(main.binding.tvLoginAgreement)
        // The started intent builds the web view screen, whose page must show the agreement title.
        val page = Robolectric.buildActivity(SeldenorWebView::class.java, main.started(SeldenorWebView::class.java)).setup().get()
        page.root().withText("用户服务协议")
    }

    @Test
    fun theSmsCodeLogsIn() {
        // After login the screen finishes with 2000, and the stored user has this number as
        // userName and Bearer as token type.
        val screen = smsLogin("13900000001", 32)
        assertEquals(2000, result(screen))
        val user = runBlocking { app.getDatabase().userDao().queryLastUser() }!!
        assertEquals("13900000001", user.userName)
        assertEquals("Bearer", user.tokenType)
    }

    @Test
    fun onlyAFourDigitCodeIsSent() {
        // Three digits fail the length check, which shows its toast.
        val screen = open(LoginAuthCodeActivity::class.java, "mobile" to "13900000001", "flag" to 32)
        screen.type("et_code", "123")
        screen.root().withText("登录").tap()
        toast(screen.getString(R.string.login_auth_code_invalid))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val screen = open(LoginAuthCodeActivity::class.java, "mobile" to "13900000001", "flag" to 32)
        val sent = waitFor { Backend.lastSmsCode("13900000001") }
        // Each digit d becomes 9 − d, so every digit differs from the sent one: 4821 becomes 5178.
        screen.type("et_code", sent.map { '0' + ('9' - it) }.joinToString(""))
        screen.root().withText("登录").tap()
        toast("验证码错误")
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aFirstLoginSetsThePassword() {
        // With flag 16 the SMS login leads on to the password-setting screen.
        val screen = smsLogin("13900000002", 16)
        val intent = screen.started(LoginPasswordSetActivity::class.java)
        val set = Robolectric.buildActivity(LoginPasswordSetActivity::class.java, intent).setup().get()
        set.type("et_password", "Abc12345")
        // the request lines the server logs: the password is not in them
        val requests = ArrayList<String>()
        // Lowering the logger to FINE lets the handler below see the request lines the server
        // logs.
        val log = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.FINE }
        val lines = object : Handler() {
            // Records arrive on the server's threads, hence the lock on requests here and when
            // reading.
            override fun publish(record: LogRecord) { synchronized(requests) { requests += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(lines)
        set.root().withText("确定").tap()
        assertEquals(2000, result(set))
        synchronized(requests) {
            assertTrue(requests.any { "PUT /user/forgetPassword" in it })
            // The PUT to /user/forgetPassword must be logged, yet the password must appear in no
            // logged line.
            assertFalse(requests.any { "Abc12345" in it })
        }
        // Removed so the handler doesn't outlive this test on the shared logger.
        log.removeHandler(lines)
        // The set screen's 2000 is fed back to the SMS screen, which then finishes with the same
        // code.
        shadowOf(screen).receiveResult(intent, 2000, null)
        assertEquals(2000, result(screen))
    }

    @Test
    fun loginCodeSetPutsTheSliderBeforeTheSmsCode() {
        // With loginCode 1 an image check comes between the agreement and the code screen.
        SpUtils.put(app, "loginCode", 1)
        val main = askForCode("13900000003")
        dialog().window!!.decorView.withText("同意").tap()
        val intent = main.started(LoginImageAuthActivity::class.java)
        val verify = Robolectric.buildActivity(LoginImageAuthActivity::class.java, intent).setup().get()
        // Moving the slider to its max passes the check, which then opens the code screen.
        dialog().findViewById<SeekBar>(R.id.sb).apply { progress = max }
        val code = verify.started(LoginAuthCodeActivity::class.java)
        assertEquals("13900000003", code.getStringExtra("mobile"))
        assertEquals(16, code.getIntExtra("flag", 0))
        // The check screen passes the code screen's 2000 on as its own result.
        shadowOf(verify).receiveResult(code, 2000, null)
        assertEquals(2000, result(verify))
    }

    private fun passwordScreen(mobile: String) = open(LoginPasswordActivity::class.java, "mobile" to mobile)

    private fun LoginPasswordActivity.login(password: String) {
        type("et_password", password)
        root().withText("登录").tap()
    }

    @Test
    fun afterAWrongPasswordTheSliderLetsThePasswordLogIn() {
        val screen = passwordScreen("13800000001")
        // The wrong password comes first so that the next attempt has to pass the slider dialog.
        screen.login("Wrong2024")
        toast("账号或密码错误")
        screen.login("Driver2024")
        dialog().findViewById<SeekBar>(R.id.sb).apply { progress = max }
        assertEquals(2000, result(screen))
    }

    @Test
    fun theSliderShortOfItsEndDoesNotLogIn() {
        val screen = passwordScreen("13800000001")
        screen.login("Wrong2024")
        toast("账号或密码错误")
        screen.login("Driver2024")
        val slider = dialog()
        val bar = slider.findViewById<SeekBar>(R.id.sb)
        // One step short of max fails the check: the bar returns to 0, the dialog stays and the
        // screen stays open.
        bar.progress = bar.max - 1
        // Setting progress from code fires no touch events, so the release is sent by calling
        // onStopTrackingTouch.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        ShadowLooper.idleMainLooper()
        assertEquals(0, bar.progress)
        assertTrue(slider.isShowing)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aTooSimplePasswordMustBeChanged() {
        val screen = passwordScreen("13800000002")
        // 123456 leads to the change screen; once changed, the new password logs in from a freshly
        // opened screen.
        screen.login("123456")
        val intent = screen.started(LoginSimplePasswordActivity::class.java)
        val change = Robolectric.buildActivity(LoginSimplePasswordActivity::class.java, intent).setup().get()
        change.type("et_password", "Abc12345")
        change.type("et_confirm_password", "Abc12345")
        change.root().withText("确定").tap()
        waitFor { change.takeIf { it.isFinishing } }
        passwordScreen("13800000002").also { it.login("Abc12345") }.let { assertEquals(2000, result(it)) }
    }

    @Test
    fun theNewPasswordIsChecked() {
        // Each tap shows one toast in turn: no new password, no confirmation, mismatch, then
        // letters only breaking the password rule.
        val change = open(LoginSimplePasswordActivity::class.java, "mobile" to "13800000002")
        val confirm = change.root().withText("确定")
        confirm.tap()
        toast("请输入新密码")
        change.type("et_password", "Abc12345")
        confirm.tap()
        toast("请确认新密码")
        change.type("et_confirm_password", "Abc12346")
        confirm.tap()
        toast("两次输入的密码不一致")
        change.type("et_password", "abcdefgh")
        change.type("et_confirm_password", "abcdefgh")
        confirm.tap()
        toast(change.getString(R.string.public_toast_setpswd_rule))
    }

    @Test
    fun aLoginResultOpensTheMainPage() {
        var opened: Activity? = null
        // Registered before the login screen is built, so opening the main page reaches this
        // navigator, which records the activity it opens from.
        ServiceLocator.register(MainNavigator::class.java, object : MainNavigator {
            override fun open(a: Activity) {
                opened = a
            }
            override fun className() = ""
            override fun callback() = null
        })
        val main = askForCode("13900000004")
        dialog().window!!.decorView.withText("同意").tap()
        // Feeding back 2000 from the code screen makes the login screen open the main page and
        // finish.
        shadowOf(main).receiveResult(main.started(LoginAuthCodeActivity::class.java), 2000, null)
        assertEquals(main, opened)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLoginLogIsSent() {
        val screen = smsLogin("13900000005", 32)
        result(screen)
        // Called directly after login; the loginLog flag turning true marks the upload done, and
        // the backend holds a single log with platform 1 and the user's uid.
        screen.viewModel.uploadLoginLog()
        waitFor { (SpUtils.get(app, "loginLog", false) == true).takeIf { it } }
        val log = Backend.loginLogs.single()
        assertEquals("1", log["platform"])
        assertEquals(runBlocking { app.getDatabase().userDao().queryLastUser() }!!.uid.toString(), log["uid"])
    }

    @Test
    fun theUserInfoIsKept() {
        val screen = smsLogin("13900000006", 32)
        result(screen)
        // loadUserInfo stores serviceType and certifyStatus; the wait watches serviceType leave
        // its −1 default.
        screen.viewModel.loadUserInfo()
        waitFor { SpUtils.get(app, "serviceType", -1).takeIf { it != -1 } }
        assertEquals(4, SpUtils.get(app, "serviceType", -1))
        assertEquals(0, SpUtils.get(app, "certifyStatus", -1))
    }
}
