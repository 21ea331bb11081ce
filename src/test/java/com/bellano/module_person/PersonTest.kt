/*
 * Robolectric tests of the personal-centre pages, each hosted in SimpleFragmentActivity by the
 * fragment class it carries, with driver 1001 logged into a local backend started for each test.
 * Views are reached by resource name or visible text, permission requests are answered through
 * `allow`, and web pages are exercised through the JavaScript bridge's native interface. Server
 * work arrives asynchronously, so results are polled with waitFor until the Person records or the
 * toasts show them. Native graphics let bitmaps be drawn and decoded, as the QR code test needs.
 */
package com.bellano.module_person

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.constants.AppConstants
import app.shared.common.popup.GuidePopup
import app.util2.SpUtils
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mlogin.LoginMainActivity
import com.bellano.module_person.ui.guide.OrderGuideFragment
import com.bellano.module_person.ui.health.PersonalHealthReportFragment
import com.bellano.module_person.ui.recommend.RecommendFragment
import com.bellano.module_person.ui.recommend.RecommendRecordFragment
import com.bellano.module_person.ui.servicepoints.PersonServicePointsFragment
import com.bellano.module_person.ui.setting.cancellation.CancellationFragment
import com.bellano.module_person.ui.setting.clause.PersonalClauseFragment
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import testing.logIn
import testing.tap
import testing.withText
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Person

/** The personal centre: its pages in SimpleFragmentActivity, the driver 1001 logged in, with the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonTest {
    /**
     * A getter, so every use reads the running application instance.
     */
    private val app get() = BaseApplication.instance()

    @Before
    fun start() {
        val host = Backend.start()
        System.setProperty("app.host", host)
        // An empty handler keeps RxJava from rethrowing errors it cannot deliver after the server
        // has been shut down.
        RxJavaPlugins.setErrorHandler { }
        logIn(host)
    }

    @After
    fun stop() = Backend.shutdown()

    private fun <T : Any> waitFor(what: () -> T?): T = testing.waitFor(Backend, what)

    /**
     * The fragment class travels in the `entity` extra as a SimpleClazzEntity, and the page is
     * driven to resumed before it is returned.
     */
    private fun page(cls: Class<out Fragment>): SimpleFragmentActivity = Robolectric.buildActivity(SimpleFragmentActivity::class.java,
        Intent(app, SimpleFragmentActivity::class.java).putExtra("entity", SimpleClazzEntity(cls))).setup().get()

    private fun Activity.tap(text: String) = window.decorView.withText(text).tap()

    private fun <V : View> Activity.view(id: String): V = findViewById(resources.getIdentifier(id, "id", packageName))

    /**
     * Only TextViews that are shown and not empty are collected, depth-first, so hidden rows are
     * left out of the list.
     */
    private fun Activity.texts(): List<String> {
        val views = ArrayList<View>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) views += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        return views.map { (it as TextView).text.toString() }
    }

    /**
     * Waits until the latest toast has exactly this text, since a later toast replaces an earlier
     * one.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /** The system's permission dialog: the person allows what the page asks for. */
    private fun Activity.allow() {
        val asked = shadowOf(this).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // One granted result is built for each requested permission, matching the count the page
        // asked for.
        onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theOrderGuideShowsItsPageAndItsPopup() {
        val screen = page(OrderGuideFragment::class.java)
        // The WebView is expected as the second child of the container.
        val web = screen.view<android.widget.LinearLayout>("ll_container").getChildAt(1) as WebView
        assertEquals("https://api.driving-service.example/user/ad/pageOtherVice/12?tenantId=18", shadowOf(web).lastLoadedUrl)
        assertEquals("接单指南", screen.view<TextView>("person_title").text)
        screen.tap("查看接单须知")
        // The cast fails unless the latest dialog is the guide popup.
        val popup = ShadowDialog.getLatestDialog() as GuidePopup
        assertTrue(popup.isShowing)
        popup.window!!.decorView.withText("我知道了").performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun theServicePointsShowTheDriversCredit() {
        assertEquals("70", page(PersonServicePointsFragment::class.java).view<TextView>("dashboard_view").text)
    }

    @Test
    fun aHealthDeclarationUploadsTheHealthCodeAndIsStored() {
        val screen = page(PersonalHealthReportFragment::class.java)
        // The symptom field is filled with temperature yes, then contact no and commitment yes.
        screen.view<TextView>("et_temperature").text = "36.5"
        screen.view<View>("radio_temperature_yes").performClick()
        screen.view<TextView>("et_please_fill_in_your_symptom").text = "咳嗽"
        screen.view<View>("radio_contact_no").performClick()
        screen.view<View>("radio_commitment_yes").performClick()
        screen.view<View>("tv_update").tap()
        // The picker starts only after the storage request is granted.
        screen.allow()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val photo = File(app.cacheDir, "code.png")
        // A 2000 by 1000 PNG written to the cache plays the picked health code.
        photo.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Once a photo is picked, the upload button is hidden.
        assertEquals(View.GONE, screen.view<View>("tv_update").visibility)
        screen.tap("提交")
        val declared = waitFor { Person.declarations[1001L] }
        // Yes is sent as "1" and no as "0"; the contact description is empty because contact was
        // answered no.
        assertEquals(listOf("36.5", "1", "咳嗽", "0", "", "1", "1001"),
            listOf("temperature", "isSymptomatic", "symptomaticDescribe", "isContact", "contactDescribe", "isConsent", "uid").map { declared[it] })
        // The stored picture must be one of the photos the server received.
        assertTrue(declared["picture"] in Person.photos)
        toast("申报成功")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aYesAnswerNeedsItsTextAndANoClearsIt() {
        val screen = page(PersonalHealthReportFragment::class.java)
        val form = (screen.supportFragmentManager.fragments.single() as PersonalHealthReportFragment).viewModel
        screen.view<TextView>("et_temperature").text = "37.8"
        // All three answered yes, so each yes needs its text: the symptom is checked first, then
        // the contact.
        listOf("radio_temperature_yes", "radio_contact_yes", "radio_commitment_yes").forEach { screen.view<View>(it).performClick() }
        screen.tap("提交")
        toast("请填写您的症状")
        screen.view<TextView>("et_please_fill_in_your_symptom").text = "发热"
        screen.tap("提交")
        toast("请填写接触情况")
        // Switching back to no clears the text, hides the field and empties the view model's
        // symptom.
        screen.view<View>("radio_temperature_no").performClick()
        screen.view<View>("radio_contact_no").performClick()
        val symptom = screen.view<TextView>("et_please_fill_in_your_symptom")
        assertEquals(listOf("", View.GONE, ""), listOf(symptom.text.toString(), symptom.visibility, form.symptom.get()))
        screen.tap("提交")
        // Without a photo the declaration stops at the upload prompt, and nothing reaches the
        // server.
        toast("请上传今日健康码")
        assertTrue(Person.declarations.isEmpty() && Person.photos.isEmpty())
    }

    @Test
    fun theTermsOpenTheDriverAgreement() {
        val screen = page(PersonalClauseFragment::class.java)
        screen.tap("用户服务协议")
        assertEquals(SeldenorWebView::class.java.name, waitFor { shadowOf(screen).nextStartedActivity }.component!!.className)
        // The terms page stores the agreement address under typeUrl, which SeldenorWebView reads.
        assertEquals("https://webview.example/pages/DriverAgreement", SpUtils.getString(app, AppConstants.typeUrl, ""))
    }

    private fun bridge(screen: Activity) = screen.view<BridgeWebView>("bridge_web_view")

    /** The page's script calls the handler; the answer it gets back. */
    private fun BridgeWebView.call(name: String): String {
        (shadowOf(this).getJavascriptInterface(BridgeWebView.BRIDGE) as BridgeWebView.Native).send(name, "", "cb_1")
        // Runs the handler's work so its answer is evaluated back into the page.
        ShadowLooper.idleMainLooper()
        val js = shadowOf(this).lastEvaluatedJavascript
        // The answer is a script call with the callback id followed by a JSON string literal;
        // cutting around them and tokenizing unquotes it, so an ending of "cb_1","{}") gives {}.
        return org.json.JSONTokener(js.substringAfter("\"cb_1\",").removeSuffix(")")).nextValue() as String
    }

    @Test
    fun theCancellationPageLogsTheDriverOutThroughItsBridge() {
        // Phone and login flag are preset so the bridge answer and the logout have something to
        // return and clear.
        SpUtils.put(app, "userBeanPhone", "13800000001")
        SpUtils.put(app, "loginLog", true)
        val screen = page(CancellationFragment::class.java)
        val web = bridge(screen)
        assertEquals("https://webview.example/pages/#/pages/commonLogout/index", web.url)
        // The native title bar is hidden on this page.
        assertEquals(View.GONE, screen.view<View>("person_title_bar").visibility)
        val user = JSONObject(web.call("setNewcomer"))
        // The bridge returns the stored phone and type "3".
        assertEquals(listOf("13800000001", "3"), listOf(user.getString("phone"), user.getString("type")))
        // Logout opens the login screen, finishes the page and clears the login flag.
        web.call("logout")
        assertEquals(LoginMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertFalse(SpUtils[app, "loginLog", false] as Boolean)
        // The last user is removed from the database; the query runs off the main thread, and
        // polling continues until it returns null.
        waitFor { true.takeIf { runBlocking(Dispatchers.IO) { app.database().userDao().queryLastUser() } == null } }
    }

    @Test
    fun theBridgeAnswersOnlyItsOwnPage() {
        SpUtils.put(app, "userBeanToken", "Bearer secret")
        val web = bridge(page(CancellationFragment::class.java))
        // On its own page the bridge returns the stored token.
        assertEquals("Bearer secret", JSONObject(web.call("setNewcomer")).getString("token"))
        web.loadUrl("https://other.example/pages/#/pages/commonLogout/index")
        // After another address is loaded, the same handler answers an empty object.
        assertEquals("{}", web.call("setNewcomer"))
    }

    @Test
    fun feedbackIsSentAndClosesThePage() {
        val screen = page(CancellationFragment::class.java)
        screen.view<TextView>("et_feedback_title").text = "导航偏移"
        screen.view<TextView>("et_feedback_content").text = "导航路线与实际道路不符"
        screen.tap("提交")
        assertEquals(mapOf("title" to "导航偏移", "content" to "导航路线与实际道路不符", "feedbackType" to "1", "uid" to "1001"),
            waitFor { Person.feedbacks.firstOrNull() })
        toast("反馈成功")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun feedbackNeedsATitleAndContent() {
        val screen = page(CancellationFragment::class.java)
        screen.view<TextView>("et_feedback_content").text = "内容"
        // The title is checked before the content.
        screen.tap("提交")
        toast("请输入标题")
        screen.view<TextView>("et_feedback_title").text = "标题"
        screen.view<TextView>("et_feedback_content").text = ""
        screen.tap("提交")
        toast("请输入反馈内容")
        assertTrue(Person.feedbacks.isEmpty())
    }

    @Test
    fun theInvitationShowsTheBonusAndTheDriversQrCodeAndSharesItsLink() {
        val screen = page(RecommendFragment::class.java)
        // Waits for the bonus amount from the server before reading the page.
        waitFor { screen.texts().takeIf { "20.0元" in it } }
        assertTrue("活动说明：每邀请一位司机完成首单奖励20元" in screen.texts())
        val code = (screen.view<android.widget.ImageView>("iv_share_code").drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        // The QR bitmap's pixels are decoded with ZXing; the result is the invite link carrying
        // the driver's id.
        val read = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(code.width, code.height, pixels))))
        assertEquals("https://webview.example/invite?inviter=1001", read.text)
        screen.tap("立即分享")
        // Sharing starts a chooser, and the send intent inside it carries the text and the link.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("好友通过你的链接注册并完成首单，你可获得邀请奖励\nhttps://webview.example/invite?inviter=1001", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theInvitationOpensItsRecordsAndItsRules() {
        val screen = page(RecommendFragment::class.java)
        screen.tap("邀请明细")
        val records = shadowOf(screen).nextStartedActivity
        // The records open as another page of the same host activity.
        assertEquals(RecommendRecordFragment::class.java, (records.getSerializableExtra("entity") as SimpleClazzEntity).clazz)
        screen.tap("活动规则")
        assertEquals(SeldenorWebView::class.java.name, waitFor { shadowOf(screen).nextStartedActivity }.component!!.className)
        assertEquals("https://webview.example/pages/Ruledetails", SpUtils.getString(app, AppConstants.typeUrl, ""))
    }

    @Test
    fun thePosterIsSavedToThePicturesOnceStorageIsAllowed() {
        val screen = page(RecommendFragment::class.java)
        waitFor { screen.texts().takeIf { "20.0元" in it } }
        screen.tap("保存图片")
        screen.allow()
        toast("保存成功")
        // Once storage is allowed, the poster is inserted once into the external images
        // collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
    }

    @Test
    fun theInvitationRecordsShowBothTabsAndTheirLists() {
        val screen = page(RecommendRecordFragment::class.java)
        val tabs = screen.view<TabLayout>("tabs_record_select")
        waitFor { tabs.takeIf { it.tabCount == 2 } }
        // The tab labels carry their list sizes: two registrations and one reward.
        assertEquals(listOf("注册成功(2)", "邀请奖励(1)"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(screen.texts().containsAll(listOf("139****0011", "已获奖励", "139****0012", "未完成首单")))
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.texts().containsAll(listOf("139****0011", "20.00", "完成首单", "2026-11-05 18:30")))
        // The reward tab lists only the driver who earned it.
        assertFalse("139****0012" in screen.texts())
    }
}
