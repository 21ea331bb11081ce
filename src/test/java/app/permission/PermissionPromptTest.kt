/*
 * Robolectric tests that send permission requests through n0 with each of the app's interceptors
 * and check what the user would see. request records every callback as a line in heard. answer
 * plays the system's reply to the last requested permissions. settingsGrant plays a return from
 * the app's settings page with the permission granted. The main looper is idled after each step,
 * because the callbacks and dialogs are posted to it.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.base.common.lib.helper.PermissionHelper
import app.permission.request.PermissionRequestHelper
import app.permission.request.PermissionRequester
import cn.seldenor.order.R
import g.k.a.i_2
import g.k.a.k_2
import g.k.a.n0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The permission prompts: each interceptor as the app's requests hand it to XXPermissions. */
@RunWith(RobolectricTestRunner::class)
class PermissionPromptTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own host activity and an
     * empty heard.
     */
    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val heard = ArrayList<String>()

    private fun request(permission: String, interceptor: k_2) {
        // The two overrides write "granted" or "denied" lines with the list and flag they receive,
        // which the tests compare as plain strings.
        n0.c(host).a(permission).a(interceptor).b().a(object : i_2 {
            override fun b(permissions: MutableList<String>, all: Boolean) {
                heard += "granted $permissions $all"
            }

            override fun a(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                heard += "denied $permissions $doNotAskAgain"
            }
        })
        // Without idling, work posted to the main looper, such as the system request itself, would
        // not have run before answer looks for it.
        ShadowLooper.idleMainLooper()
    }

    /** The system's answer to the last request; a denial without rationale is one never to be asked again. */
    private fun answer(grant: Boolean, rationale: Boolean = false) {
        val asked = shadowOf(host).lastRequestedPermission
        asked.requestedPermissions.forEach {
            if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(it)
            // This is set before the result is delivered, because the denial's handling reads it
            // then.
            shadowOf(host.packageManager).setShouldShowRequestPermissionRationale(it, rationale)
        }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same result. For example, two permissions asked with
        // grant=false give {DENIED, DENIED}.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        ShadowLooper.idleMainLooper()
    }

    private fun View.click(text: String) {
        val views = ArrayList<View>()
        findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // single() fails the test unless exactly one view shows the text.
        views.single().performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The app's page in the system settings opened; back from it with the permission now granted. */
    private fun settingsGrant(permission: String) {
        val settings = shadowOf(host).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        // RESULT_CANCELED is what coming back from the settings page returns, so the grant can
        // only be seen from the permission's state, not from the result code.
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals("granted [$permission] true", heard.last())
    }

    /**
     * This throws unless the manager holds exactly one fragment, the tip dialog.
     */
    private fun tipFragment() = host.supportFragmentManager.fragments.single() as DialogFragment

    @Test
    fun aGrantedPermissionReachesTheCallback() {
        request(Manifest.permission.RECORD_AUDIO, PermissionRequester(host, 2))
        answer(grant = true)
        assertEquals(listOf("granted [android.permission.RECORD_AUDIO] true"), heard)
    }

    @Test
    fun aDenialThatMayBeAskedAgainTellsTheCallbackAndTheUser() {
        request(Manifest.permission.RECORD_AUDIO, PermissionRequester(host, 2))
        answer(grant = false, rationale = true)
        assertEquals(listOf("denied [android.permission.RECORD_AUDIO] false"), heard)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("获取麦克风权限失败，请允许授权", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPermanentDenialShowsTheTipThatLeadsToTheSettings() {
        request(Manifest.permission.RECORD_AUDIO, PermissionRequester(host, 2))
        // rationale defaults to false, so this denial counts as permanent and the callback's flag
        // is true.
        answer(grant = false)
        assertEquals(listOf("denied [android.permission.RECORD_AUDIO] true"), heard)
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("麦克风权限未开启", tip.findViewById<TextView>(R.id.tv_authority_tip_title).text)
        // The tip's right button opens the settings page, which settingsGrant then answers.
        tip.findViewById<View>(R.id.tv_authority_tip_right).performClick()
        settingsGrant(Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun theOrderPromptPicksTheLocationTipForALocationDenial() {
        request(Manifest.permission.ACCESS_FINE_LOCATION, PermissionRequestHelper(host.supportFragmentManager))
        answer(grant = false)
        assertEquals(listOf("denied [android.permission.ACCESS_FINE_LOCATION] true"), heard)
        val tip = tipFragment().requireView()
        val title = host.getString(R.string.public_system_localization_close_type2)
        // findViewsWithText also matches texts that only contain the title, ignoring case, so
        // any() checks for an exact match.
        assertTrue(ArrayList<View>().also { tip.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text == title })
        tip.click(host.getString(R.string.public_to_set_up_type2))
        settingsGrant(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun theHomePromptShowsItsTipThatLeadsToTheSettings() {
        // PermissionHelper is checked the same way as PermissionRequestHelper, here with the
        // camera and its own settings button text.
        request(Manifest.permission.CAMERA, PermissionHelper(host.supportFragmentManager))
        answer(grant = false)
        tipFragment().requireView().click(host.getString(R.string.public_to_set_up_type6))
        settingsGrant(Manifest.permission.CAMERA)
    }
}
