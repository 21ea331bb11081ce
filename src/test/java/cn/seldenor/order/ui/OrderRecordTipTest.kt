/*
 * Robolectric tests that drive OrderRecordTipActivity through its window's view tree: views are
 * found by their visible strings, clicked, fed permission results and back-key events, and the
 * code the activity finished with is read from its shadow. Granting the microphone and then
 * pressing back ends with 9999, while the top bar's back without granting ends with 8888.
 */
package cn.seldenor.order.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import cn.seldenor.order.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The recording tip: its explanation, the microphone request, and the result it closes with. */
@RunWith(RobolectricTestRunner::class)
class OrderRecordTipTest {

    /**
     * Created through resume once per test, so each test starts from the tip's first state.
     */
    private val screen = Robolectric.buildActivity(OrderRecordTipActivity::class.java).setup().get()

    /**
     * single() requires exactly one view whose text contains the string, ignoring case, anywhere
     * in the window.
     */
    private fun view(text: String): View =
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun explainsAsksForTheMicrophoneAndClosesWith9999OnceGranted() {
        view(screen.getString(R.string.order_record_protect))
        // Remarks two to six are expected inside the first remark's TextView, so they are shown as
        // one joined text and not as separate views.
        val content = (view(screen.getString(R.string.order_record_tip_remark1)) as TextView).text.toString()
        listOf(R.string.order_record_tip_remark2, R.string.order_record_tip_remark3, R.string.order_record_tip_remark4,
            R.string.order_record_tip_remark5, R.string.order_record_tip_remark6).forEach { assertTrue(content.contains(screen.getString(it))) }
        val tip = view(screen.getString(R.string.order_record_tip_open))
        tip.performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The grant goes into the shadow application first, so a permission check made while
        // handling the result sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        // Once granted, the open button is hidden.
        assertEquals(View.GONE, tip.visibility) // tip state 1
        // Both halves of the key press are sent so a handler reacting to either one sees a
        // complete back press.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
        assertEquals(9999, shadowOf(screen).resultCode)
    }

    @Test
    fun theTopBarsBackClosesWith8888WithoutTheTipState() {
        view(screen.getString(R.string.login_back)).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
        assertEquals(8888, shadowOf(screen).resultCode)
    }
}
