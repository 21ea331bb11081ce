package cn.seldenor.order.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.seldenor.order.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import cn.seldenor.kuaichedaijia.driver.dialog.AuthorityTipDialog as HomeAuthorityTipDialog

/** The tip dialogs that the home and the order screens show: the type picks the texts, the buttons reach the listener. */
@RunWith(RobolectricTestRunner::class)
class TipDialogTest {

    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val heard = ArrayList<String>()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun DialogFragment.texts(): List<String> {
        ShadowLooper.idleMainLooper()
        return requireView().texts()
    }

    /** A tap; the view models take one click in 800 ms. */
    private fun DialogFragment.tap(text: String) {
        Thread.sleep(850)
        val views = ArrayList<View>()
        requireView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun s(id: Int) = host.getString(id)

    @Test
    fun theRecordingTipConfirmsOrQuits() {
        val tip = GpsTipDialog.newInstance(4)
        tip.setListener(object : GpsTipDialog.Listener {
            override fun onConfirm() {
                heard += "confirm"
            }

            override fun quit() {
                heard += "quit"
            }
        })
        tip.show(host.supportFragmentManager)
        assertEquals(listOf(s(R.string.public_record_remark), s(R.string.public_main_setting), s(R.string.public_main_examine)), tip.texts())
        tip.tap(s(R.string.public_main_examine))
        tip.tap(s(R.string.public_main_setting))
        assertEquals(listOf("confirm", "quit"), heard)
    }

    @Test
    fun theOrderAuthorityTipConfirmsOrCloses() {
        val tip = AuthorityTipDialog.create(7, object : AuthorityTipDialog.OnTipActionListener {
            override fun onConfirm() {
                heard += "confirm"
            }
        })
        tip.showDialog(host.supportFragmentManager)
        assertEquals(listOf(s(R.string.public_system_localization_close_type7), s(R.string.public_system_localization_remark_type7),
            s(R.string.public_to_no_open_type7), s(R.string.public_to_set_up_type7)), tip.texts())
        tip.tap(s(R.string.public_to_set_up_type7))
        assertEquals(listOf("confirm"), heard)
        tip.tap(s(R.string.public_to_no_open_type7))
        assertFalse(tip.isAdded)
    }

    @Test
    fun theHomeAuthorityTipConfirmsOrCloses() {
        val tip = HomeAuthorityTipDialog.newInstance(8, object : HomeAuthorityTipDialog.Listener {
            override fun onConfirm() {
                heard += "confirm"
            }
        })
        tip.show(host.supportFragmentManager)
        assertEquals(listOf(s(R.string.public_system_localization_close_type8), s(R.string.public_system_localization_remark_type8),
            s(R.string.public_to_no_open_type8), s(R.string.public_to_set_up_type8)), tip.texts())
        tip.tap(s(R.string.public_to_set_up_type8))
        assertEquals(listOf("confirm"), heard)
        tip.tap(s(R.string.public_to_no_open_type8))
        assertFalse(tip.isAdded)
    }
}
