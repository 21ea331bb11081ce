/*
 * Robolectric tests that show each tip dialog in a bare FragmentActivity, read the texts its view
 * tree lays out, tap its buttons by label and record which listener or callback method fired in
 * the shared `heard` list. The `texts` helpers flatten a view tree depth-first into the texts of
 * its TextViews, so assertions on their order follow the layout's child order, button labels
 * included. `tap` settles the main looper and waits out the click interval before each click, so
 * consecutive taps in one test are all accepted. JUnit builds a fresh instance for each test, so
 * `heard` and `host` start anew every time.
 */
package cn.seldenor.order.dialog

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.seldenor.kuaichedaijia.driver.dialog.AdvertingDialog
import cn.seldenor.lpublic.data.entry.data.main.PopAd
import cn.seldenor.order.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import cn.seldenor.kuaichedaijia.driver.dialog.AuthorityTipDialog as HomeAuthorityTipDialog

/**
 * The tip dialogs that the home and the order screens show: the type picks the texts, the buttons reach the listener;
 * and the order module's dialogs of the trip (its screen is not in the build): each button reaches its callback.
 */
@RunWith(RobolectricTestRunner::class)
class TipDialogTest {

    /**
     * Built through create, start and resume once per test instance; every dialog except those in
     * the recreation test is shown in its fragment manager.
     */
    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Callbacks append in call order, so an assertion checks both which methods fired and their
     * sequence; the recording tip's two taps, for example, must give exactly confirm then quit.
     */
    private val heard = ArrayList<String>()

    /**
     * A TextView, buttons included, contributes its own text; a ViewGroup concatenates its
     * children's lists in index order; any other view contributes nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun DialogFragment.texts(): List<String> {
        // Running pending main-thread work first lets the dialog create its view and apply its
        // texts; requireView throws if the view does not exist yet.
        ShadowLooper.idleMainLooper()
        return requireView().texts()
    }

    /** A tap; the view models take one click in 800 ms. */
    private fun DialogFragment.tap(text: String) {
        ShadowLooper.idleMainLooper()
        // Real time is slept, just over the 800 ms interval named above, so a second tap in the
        // same test is not swallowed as a repeat of the first.
        Thread.sleep(850)
        val views = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches labels containing the text, ignoring case, and single()
        // fails on zero or several matches, so each tapped label must be unique within the dialog.
        requireView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
        // Delivers whatever the click posted, such as a dismissal, before the next assertion reads
        // the state.
        ShadowLooper.idleMainLooper()
    }

    private fun s(id: Int) = host.getString(id)

    @Test
    fun theRecordingTipConfirmsOrQuits() {
        // Type 4 selects the recording texts: the remark, then the setting button, then the
        // examine button, in layout order.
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
        // The examine button reaches onConfirm and the setting button reaches quit, which is what
        // the expected list encodes.
        tip.tap(s(R.string.public_main_examine))
        tip.tap(s(R.string.public_main_setting))
        assertEquals(listOf("confirm", "quit"), heard)
    }

    @Test
    fun theOrderAuthorityTipConfirmsOrCloses() {
        // Type 7 picks the `_type7` strings; the tree lists the closed-location title, its remark,
        // the decline button and the set-up button in that order.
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
        // The decline button calls nothing on the listener, as `heard` stays at one entry, and
        // instead removes the dialog from its fragment manager.
        tip.tap(s(R.string.public_to_no_open_type7))
        assertFalse(tip.isAdded)
    }

    @Test
    fun theAuthorityTipAndTheAdvertsComeBackWithTheirTextsWhenTheScreenIsMadeAgain() {
        // A separate controller is kept because recreate() needs it; `host` plays no part in this
        // test.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // With a null listener the dialog must still show and survive the rebuild below.
        AuthorityTipDialog.create(7, null).showDialog(screen.get().supportFragmentManager)
        AdvertingDialog.newInstance(listOf(PopAd("新司机奖励"))).show(screen.get().supportFragmentManager)
        // Commits both pending dialog transactions so they are part of the state saved on
        // recreation.
        ShadowLooper.idleMainLooper()
        // The activity is destroyed and rebuilt and its fragments restored, so the assertions that
        // follow pass only if the type and the advert list come back with the restored dialogs.
        screen.recreate()
        // Destructuring relies on the restored fragments keeping the order they were shown in, tip
        // first; any fragment that is not a DialogFragment fails the cast.
        val (tip, advert) = screen.get().supportFragmentManager.fragments.map { it as DialogFragment }
        assertEquals(s(R.string.public_system_localization_close_type7), tip.texts()[0])
        // Moves the main looper's clock on one second so work the advert posted with a delay has
        // run before its text is searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val shown = ArrayList<View>().also { advert.requireView().findViewsWithText(it, "新司机奖励", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
    }

    @Test
    fun theHomeAuthorityTipConfirmsOrCloses() {
        // Type 8 picks the `_type8` strings; the home dialog is expected to behave like the order
        // one for type 7.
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

    /**
     * One object implements the three callback interfaces, each method only recording its own
     * name; the same words appear for different dialogs, so each test reads `heard` only for the
     * dialog it shows.
     */
    private val callback = object : EditDestinationDialog.Callback, HideNumberDialog.Callback, OrderCancleDialog.OrderCancelCallback {
        override fun onConfirm() {
            heard += "confirm"
        }

        override fun onCancel() {
            heard += "cancel"
        }

        override fun onCall() {
            heard += "call"
        }

        override fun onDismiss() {
            heard += "dismiss"
        }
    }

    @Test
    fun theChangedDestinationIsShownAndConfirmedOrCancelled() {
        val dialog = EditDestinationDialog(callback, "深圳北站")
        dialog.showDialog(host.supportFragmentManager)
        // The message with the address in brackets is the first text in the tree.
        assertEquals("用户已修改行程终点为【深圳北站】，请根据修改后的导航路线前往终点。", dialog.texts()[0])
        // Called on the dialog already showing; the message is rebuilt in place, as the reread
        // after idling shows.
        dialog.updateEndAddress("福田站")
        assertEquals("用户已修改行程终点为【福田站】，请根据修改后的导航路线前往终点。", dialog.texts()[0])
        dialog.tap(s(R.string.order_sure))
        dialog.tap(s(R.string.public_cancel))
        assertEquals(listOf("confirm", "cancel"), heard)
    }

    @Test
    fun thePrivacyNumberIsShownInGroupsAndCalledConfirmedOrCancelled() {
        val dialog = HideNumberDialog(callback, "13812345678")
        dialog.showDialog(host.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        // Eleven characters split 3-4-4: 13812345678 becomes 138-1234-5678.
        assertEquals("138-1234-5678", dialog.getBinding().privacyText.text.toString())
        dialog.tap(s(R.string.order_call))
        dialog.tap(s(R.string.order_sure))
        dialog.tap(s(R.string.public_cancel))
        assertEquals(listOf("call", "confirm", "cancel"), heard)
    }

    @Test
    fun aPrivacyNumberNeedsSevenCharacters() {
        // Seven characters is the shortest number accepted: binding it passes, while six throws
        // StringIndexOutOfBoundsException when the looper runs the binding.
        HideNumberDialog(callback, "1381234").showDialog(host.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            HideNumberDialog(callback, "138123").showDialog(host.supportFragmentManager)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theDriversOwnNumberIsTakenAsTyped() {
        val dialog = HideNumberOtherDialog(object : HideNumberOtherDialog.HideNumberCallback {
            override fun onNumberEntered(number: String) {
                heard += number
            }

            override fun onCallNow() {
                heard += "now"
            }

            override fun onCancel() {
                heard += "cancel"
            }
        }, 2, "13900000009")
        dialog.showDialog(host.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        dialog.getBinding().etNumber.setText("13800138000")
        dialog.tap("继续呼叫")
        dialog.tap(s(R.string.public_cancel))
        // After the continue tap and the cancel tap, the typed number arrives through
        // onNumberEntered followed by onCallNow, and onCancel is never heard.
        assertEquals(listOf("13800138000", "now"), heard)
    }

    @Test
    fun theCancelDialogKeepsTheOrderOrGoesOnToCancel() {
        val dialog = OrderCancleDialog(callback)
        dialog.showDialog(host.supportFragmentManager)
        dialog.tap(s(R.string.order_cancel_keep))
        dialog.tap(s(R.string.order_cancel_now))
        // The keep button reaches onConfirm and the cancel-now button reaches onDismiss.
        assertEquals(listOf("confirm", "dismiss"), heard)
    }

    @Test
    fun theDestinationIsSetInTheAddressPickerOrLater() {
        val dialog = OrderDriverSetAddressDialog()
        // The location and request code 2 are handed over here and must reappear in the picker's
        // intent.
        dialog.showWithLocation(host.supportFragmentManager, Location("gps").apply { latitude = 22.5; longitude = 114.0 }, 2)
        dialog.tap(s(R.string.order_set_address))
        // The set-address button starts the picker for a result; its class is matched by name, and
        // the request code must be the 2 passed in above.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals("cn.seldenor.lbaidu.BaiduSelectAddressActivity" to 2, picker.intent.component!!.className to picker.requestCode)
        assertEquals(22.5, picker.intent.getParcelableExtra<Location>("location")!!.latitude, 0.0)
        dialog.tap(s(R.string.order_later))
        // The later button only dismisses, as nothing is started and the dialog is no longer
        // added.
        assertFalse(dialog.isAdded)
    }
}
