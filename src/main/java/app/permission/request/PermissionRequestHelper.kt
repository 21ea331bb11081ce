/*
 * Runs a runtime permission request with explanation UI around it and reports each outcome through
 * an i_2 callback. The first a override chooses the UI. In portrait, when allRationale stays true,
 * it starts d0.a and shows a top popup. In every other case it shows a blocking AlertDialog whose
 * positive button starts d0.a. The four-argument a ends the request and hides the popup, while b
 * turns denials into a hint through p_2 or, when they are permanent, an AuthorityTipDialog whose
 * confirm action calls n0.a. The requesting, descriptionPopup and tipDialog fields carry state
 * between these calls.
 */
package app.permission.request

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import cn.seldenor.order.R
import cn.seldenor.order.dialog.AuthorityTipDialog

import g.k.a.d0
import g.k.a.i_2
import g.k.a.k_2
import g.k.a.m_2
import g.k.a.n0
import g.k.b.p_2

class PermissionRequestHelper(fragmentManager: FragmentManager?) : k_2 {

    companion object {
        /**
         * This handler is shared by all instances and bound to the main looper, so the delayed
         * popup runnable runs on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        val handler: Handler
            get() = mainHandler
    }

    /**
     * This is set true when a request starts and false by the four-argument a override. The
     * delayed runnable reads it, so no popup appears for a request that finished within 500 ms.
     */
    var requesting: Boolean = false

    private var fragmentManager: FragmentManager? = fragmentManager
    /**
     * The popup is created on its first show and reused after that; only dismissDescriptionPopup
     * hides it.
     */
    private var descriptionPopup: PopupWindow? = null
    private var tipDialog: AuthorityTipDialog? = null
    private var secondaryFragmentManager: FragmentManager? = null

    fun getTipDialog(): AuthorityTipDialog? {
        return tipDialog
    }

    fun setTipDialog(tipDialog: AuthorityTipDialog?) {
        this.tipDialog = tipDialog
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun getFragmentManager(): FragmentManager? {
        return fragmentManager
    }

    fun getSecondaryFragmentManager(): FragmentManager? {
        return secondaryFragmentManager
    }

    fun setSecondaryFragmentManager(fragmentManager: FragmentManager?) {
        this.secondaryFragmentManager = fragmentManager
    }

    /**
     * The denied list is captured before any request is made, so the negative button reports it
     * unchanged.
     */
    override fun a(activity: Activity, permissions: List<String>, callback: i_2?) {
        requesting = true

        val denied = n0.a(activity, permissions)
        var allRationale = true

        val superContentView = activity.window.decorView as ViewGroup

        val portrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        var title = ""
        var message = ""

        // Each pass overwrites title and message, so they end up describing the last permission
        // examined. With [A, B] and no break, B's texts are shown; if A fails the test, the loop
        // stops and A's texts are used.
        for (permission in permissions) {
            title = PermissionTexts.getTitle(activity, listOf(permission)) + "使用说明"
            message = PermissionTexts.Item.getMessage(activity, permission)

            // Only permissions for which n0.b(permission) is true are tested. A single false from
            // n0.b(activity, ...) sets allRationale to false and forces the dialog path.
            if (n0.b(permission)) {
                val rationale = n0.b(activity, arrayOf(permission))
                if (!rationale) {
                    allRationale = false
                    break
                }
            }
        }

        // The popup is only used in portrait; otherwise the explanation is shown in a dialog first
        if (portrait && allRationale) {
            // The request starts at once, and the popup can only appear afterwards.
            d0.a(activity, ArrayList(permissions), this, callback)

            // The 500 ms delay gives a fast completion through the four-argument a time to reset
            // requesting first, so no popup flashes up.
            mainHandler.postDelayed({
                if (!requesting) {
                    return@postDelayed
                }

                // isDestroyed exists only from API 17, so older versions rely on isFinishing
                // alone.
                if (!activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                                || !activity.isDestroyed)) {
                    showDescriptionPopup(activity, superContentView, title, message)
                }
            }, 500)

        } else {
            // The dialog cannot be cancelled, so the user must pick a button. Only the positive
            // button starts d0.a; the negative one reports through DeniedClickListener without
            // requesting anything.
            AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.order_record_granted) { dialog, i ->
                        dialog.dismiss()
                        d0.a(activity, ArrayList(permissions), this@PermissionRequestHelper, callback)
                    }
                    .setNegativeButton(R.string.order_record_denied, DeniedClickListener(callback, denied))
                    .show()
        }
    }

    /**
     * Ends the request state and hides the popup; the other arguments are not read.
     */
    override fun a(activity: Activity, permissions: List<String>, premanent: Boolean, callback: i_2?) {
        requesting = false

        dismissDescriptionPopup()
    }

    /**
     * Forwards denyList and the permanent flag to callback.b. A null callback means nothing
     * happens.
     */
    override fun a(activity: Activity, permissions: List<String>, denyList: List<String>, premanent: Boolean, callback: i_2?) {
        if (callback == null) {
            return
        }

        callback.b(denyList, premanent)
    }

    /**
     * callback.a always receives the denial first; the rest only decides which message or dialog
     * follows.
     */
    override fun b(activity: Activity, permissions: List<String>, denyList: List<String>,
                   premanent: Boolean, callback: i_2?) {

        if (callback != null) {
            callback.a(denyList, premanent)
        }

        if (premanent) {
            // A permanent denial of ACCESS_MEDIA_LOCATION alone gets its own resource through
            // p_2.d instead of the settings dialog.
            if (denyList.size == 1 && "android.permission.ACCESS_MEDIA_LOCATION" == denyList[0]) {
                p_2.d(R.string.order_record_media_location_hint_fail)
                return
            }
            showAuthorityTipDialog(activity, permissions, denyList, callback)

            return
        }

        // Only a single denied background location or background body sensors permission gets a
        // dedicated hint with the default option label. Every other denial falls through to the
        // general hint.
        if (denyList.size == 1) {
            val firstDenied = denyList[0]
            var optionLabel: String? = null
            if (TextUtils.isEmpty(optionLabel)) {
                optionLabel = activity.getString(R.string.order_record_background_default_option_label)
            }
            if ("android.permission.ACCESS_BACKGROUND_LOCATION" == firstDenied) {
                p_2.b(activity.getString(R.string.order_record_background_location_fail_hint, optionLabel))
                return
            } else if ("android.permission.BODY_SENSORS_BACKGROUND" == firstDenied) {
                p_2.b(activity.getString(R.string.order_record_background_sensors_fail_hint, optionLabel))
                return
            }
        }

        val denyNames = PermissionTexts.getPermissionNames(activity, denyList)
        // Falls back to the generic hint when no display names resolve for denyList.
        val hint = if (denyNames.isNotEmpty()) {
            activity.getString(R.string.order_record_fail_assign_hint, PermissionTexts.names(activity, denyNames))
        } else {
            activity.getString(R.string.order_record_fail_hint)
        }
        p_2.b(hint)
    }

    private fun dismissDescriptionPopup() {
        // The field is copied to a local so the smart cast holds. A missing or already hidden
        // popup is left alone.
        val descriptionPopup = this.descriptionPopup
        if (descriptionPopup == null || !descriptionPopup.isShowing) {
            return
        }

        descriptionPopup.dismiss()
    }

    private fun showDescriptionPopup(activity: Activity, superContentView: ViewGroup, title: String, description: String) {
        // The popup is built only on the first call; later calls reuse it and just refresh the
        // texts. The decor view is passed as the parent only to give the inflated view layout
        // params, since attachToRoot is false.
        val descriptionPopup = this.descriptionPopup ?: run {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, superContentView, false)
            val popup = PopupWindow(activity)
            popup.contentView = contentView
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.animationStyle = android.R.style.Animation_Dialog
            // The transparent background keeps the layout's own look, and together with
            // isOutsideTouchable it lets a touch outside dismiss the popup.
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popup.isTouchable = true
            popup.isOutsideTouchable = true

            this.descriptionPopup = popup

            return@run popup
        }

        val titleView: TextView = descriptionPopup.contentView.findViewById<View>(R.id.tv_permission_description_title) as TextView
        titleView.text = title

        val messageView: TextView = descriptionPopup.contentView.findViewById<View>(R.id.tv_permission_description_message) as TextView
        messageView.text = description

        // The popup is anchored to the top of the decor view with no offset and spans its full
        // width.
        descriptionPopup.showAtLocation(superContentView, Gravity.TOP, 0, 0)
    }

    /**
     * This listener is used only for the explanation dialog's negative button. It reports the list
     * computed before the request, with the permanent flag set to false.
     */
    class DeniedClickListener(private val callback: i_2?, private val deniedList: List<String>) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (callback == null) {
                return
            }
            callback.a(deniedList, false)
        }
    }

    private fun showAuthorityTipDialog(activity: Activity, permissions: List<String>,
                                       denyList: List<String>, callback: i_2?) {

        if (!activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        || !activity.isDestroyed)) {

            val denyNames = PermissionTexts.getPermissionNames(activity, denyList)
            val hint = if (denyNames.isNotEmpty()) {
                activity.getString(R.string.order_record_manual_assign_fail_hint, PermissionTexts.names(activity, denyNames))
            } else {
                activity.getString(R.string.order_record_manual_fail_hint)
            }

            // Dialog type is chosen from the permission names mentioned in the hint
            var type = 1
            // The checks run in order, so a hint naming both location and microphone gets 2, and
            // one naming both camera and storage gets 6 rather than 4 or 5. A hint with none of
            // these names keeps 1.
            if (hint.contains("相机权限") && hint.contains("存储权限")) {
                type = 6
            } else if (hint.contains("相机权限")) {
                type = 4
            } else if (hint.contains("存储权限")) {
                type = 5
            } else if (hint.contains("定位权限")) {
                type = 2
            } else if (hint.contains("麦克风权限")) {
                type = 7
            }

            tipDialog = AuthorityTipDialog.create(type,
                    TipDialogCallback(this, activity, permissions, callback, denyList))

            // A null dialog, or one already added to a fragment manager, is not shown again.
            if (tipDialog == null || tipDialog!!.isAdded) {
                tipDialog?.dismiss()
                return
            }

            // fragmentManager must be set by this point, because the !! throws otherwise.
            tipDialog?.showDialog(fragmentManager!!)
        }
    }

    /**
     * Links the tip dialog's confirm action back to the helper and keeps the request data that is
     * needed after the dialog is gone.
     */
    class TipDialogCallback(
            private val helper: PermissionRequestHelper,
            private val activity: Activity,
            private val permissions: List<String>,
            private val callback: i_2?,
            private val denyList: List<String>
    ) : AuthorityTipDialog.OnTipActionListener {

        override fun onConfirm() {
            val tipDialog = helper.getTipDialog()
            tipDialog?.dismiss()
            // After this, the helper no longer points at the dismissed dialog.
            helper.setTipDialog(null)

            // Only the denied permissions are passed to n0.a.
            n0.a(activity, denyList, SettingsReturnCallback(this))
        }

        class SettingsReturnCallback(private val outer: TipDialogCallback) : m_2 {
            override fun a() {
                val callback = outer.callback
                if (callback == null) {
                    return
                }

                // Reports the full permission list, not just denyList, with the flag set to true.
                callback.b(outer.permissions, true)
            }

            /**
             * Nothing is done on this path.
             */
            override fun b() {

            }

        }

    }
}
