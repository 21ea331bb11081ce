/*
 * Runs permission requests for the k_2 callbacks and shows the explanations and failure hints
 * around them. The three-argument a either shows an AlertDialog first and calls d0.a only from its
 * positive button, or calls d0.a at once and shows a top popup 500 ms later. The requesting flag,
 * cleared in the four-argument a, stops that late popup after the request ends. Denials reach b,
 * which reports to the callback, then passes a hint to p_2 or opens a PermissionTipDialog.
 */
package app.permission.request

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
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
import app.permission.dialog.PermissionTipDialog
import cn.seldenor.order.R
import g.k.a.d0
import g.k.a.i_2
import g.k.a.k_2
import g.k.a.m_2
import g.k.a.n0
import g.k.b.p_2

class PermissionRequester(
    var context: Context?,
    var requestType: Int?
): k_2 {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it; it posts the delayed popup
         * to the main thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Created on first use and reused by later requests, with only its texts replaced.
     */
    private var descriptionPopup: PopupWindow? = null
    /**
     * True from the start of a request until the four-argument a runs; the 500 ms callback checks
     * it before showing the popup.
     */
    private var requesting: Boolean = false
    var tipDialog: PermissionTipDialog? = null
    var fragmentManager: FragmentManager? = null

    override fun b(
            activity: Activity,
            allPermissions: List<String>,
            deniedPermissions: List<String>,
            neverAsksAgain: Boolean,
            callback: i_2?
    ) {
        // The callback always hears of the denial first, before any hint or dialog, including on
        // the early returns below.
        callback?.a(deniedPermissions, neverAsksAgain)
        if (neverAsksAgain) {
            // A permanent denial of ACCESS_MEDIA_LOCATION alone gets a short hint through p_2.d
            // and no dialog; when it is denied with others, the general path runs.
            if (deniedPermissions.size == 1
                    && Manifest.permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]) {
                p_2.d(R.string.order_record_media_location_hint_fail)
                return
            }
            showManualFailure(activity, allPermissions, deniedPermissions, callback)
        } else {
            if (deniedPermissions.size == 1) {
                val permission = deniedPermissions[0]
                // defaultOption starts as null, so the label always comes from the string resource
                // and fills the background hints below.
                var defaultOption: String? = null
                if (TextUtils.isEmpty(defaultOption)) {
                    defaultOption = activity.getString(R.string.order_record_background_default_option_label)
                }
                // A single background-location or background-sensor denial gets its own hint and
                // stops here; any other single denial falls through to the grouped message.
                if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == permission) {
                    p_2.b(
                            activity.getString(R.string.order_record_background_location_fail_hint, defaultOption)
                    )
                    return
                } else if (Manifest.permission.BODY_SENSORS_BACKGROUND == permission) {
                    p_2.b(
                            activity.getString(R.string.order_record_background_sensors_fail_hint, defaultOption)
                    )
                    return
                }
            }
            // Denied permissions are grouped for display; a non-empty group is named in the hint,
            // otherwise a generic hint is used.
            val deniedAsGroup = PermissionTexts.groupPermissions(activity, deniedPermissions)
            if (!deniedAsGroup.isEmpty()) {
                p_2.b(activity.getString(
                        R.string.order_record_fail_assign_hint,
                        PermissionTexts.joinNames(activity, deniedAsGroup)
                ))
            } else {
                p_2.b(activity.getString(R.string.order_record_fail_hint))
            }
        }
    }

    override fun a(
            activity: Activity,
            allPermissions: List<String>,
            grantedPermissions: List<String>,
            neverAsksAgain: Boolean,
            callback: i_2?
    ) {
        callback?.b(grantedPermissions, neverAsksAgain)
    }

    override fun a(
            activity: Activity,
            allPermissions: List<String>,
            neverAsksAgain: Boolean,
            callback: i_2?
    ) {
        // Ends the request: a delayed popup callback that runs later sees the flag cleared and
        // returns, and a popup already showing is closed.
        requesting = false
        dismissDescriptionPopup()
    }

    override fun a(
            activity: Activity, allPermissions: List<String>, callback: i_2?) {
        requesting = true
        // Taken before anything is shown; the negative dialog button reports this list as denied.
        val deniedPermissions = n0.a(activity as Context, allPermissions)
        val activityWindow = activity.window
        val decorContentParent: ViewGroup = activityWindow.decorView as ViewGroup
        val configuration = activity.resources.configuration
        // Portrait requests show a description popup; otherwise an explanation dialog comes first
        var useOriginStyle = configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        var title = ""
        var description = ""
        // Title and description are overwritten on each pass, so for [A, B] with no match they
        // describe B. The loop stops at the first permission where n0.b(permission) holds and
        // n0.b(activity, [permission]) does not, which forces the dialog style and keeps that
        // permission's texts.
        for (permission in allPermissions) {
            val permissions: MutableList<String> = ArrayList()
            permissions.add(permission)
            title = PermissionTexts.getNames(activity, permissions) + "使用说明"
            description = PermissionTexts.getDescription(activity, permission)
            if (n0.b(permission) && !n0.b(activity as Context, arrayOf(permission))) {
                useOriginStyle = true
                break
            }
        }
        if (useOriginStyle) {
            // Dialog path: d0.a is only called from the positive button; the negative button skips
            // the request and reports false for neverAsksAgain.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.order_record_granted
                ) { dialog, which ->
                    dialog.dismiss()
                    d0.a(
                        activity,
                        ArrayList(allPermissions),
                        this,
                        callback
                    )
                }
                .setNegativeButton(
                    R.string.order_record_denied,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        callback?.a(deniedPermissions, false)
                    })
                .show()
        } else {
            // Popup path: the request starts at once and the description appears 500 ms later on
            // top of it.
            d0.a(activity, ArrayList(allPermissions), this, callback)
            mainHandler.postDelayed({
                // Nothing is shown if the request ended within those 500 ms, or if the activity is
                // finishing or, on API 17 and later, destroyed.
                if (!requesting) {
                    return@postDelayed
                }
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (activity.isDestroyed) {
                            return@postDelayed
                        }
                    }
                    showDescriptionPopup(
                            activity, decorContentParent, title, description)
                }
            }, 500L)
        }
    }

    private fun showDescriptionPopup(
            activity: Activity,
            decorParent: ViewGroup,
            title: String,
            description: String
    ) {
        if (descriptionPopup == null) {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decorParent, false)
            descriptionPopup = PopupWindow(activity)
            descriptionPopup!!.contentView = contentView
            descriptionPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            descriptionPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            descriptionPopup!!.animationStyle = android.R.style.Animation_Dialog
            descriptionPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            descriptionPopup!!.isTouchable = true
            descriptionPopup!!.isOutsideTouchable = true
        }
        val textTitle = descriptionPopup!!.contentView.findViewById<View>(R.id.tv_permission_description_title) as TextView
        textTitle.text = title
        val textDescription = descriptionPopup!!.contentView.findViewById<View>(R.id.tv_permission_description_message) as TextView
        textDescription.text = description
        // Shown at full width at the top of the decor view; because outside touches are enabled
        // and a background is set, tapping elsewhere also dismisses it.
        descriptionPopup!!.showAtLocation(decorParent, Gravity.TOP, 0, 0)
    }

    private fun dismissDescriptionPopup() {
        if (descriptionPopup == null) {
            return
        }
        if (!descriptionPopup!!.isShowing) {
            return
        }
        descriptionPopup!!.dismiss()
    }

    private fun showManualFailure(
            activity: Activity?,
            allPermissions: List<String>,
            deniedPermissions: List<String>,
            callback: i_2?
    ) {
        // Returns without reporting anything when the activity is null, finishing or, on API 17
        // and later, destroyed.
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed) {
                return
            }
        }
        val deniedAsGroup = PermissionTexts.groupPermissions(activity, deniedPermissions)
        val hint: String
        if (!deniedAsGroup.isEmpty()) {
            hint = activity.getString(
                    R.string.order_record_manual_assign_fail_hint,
                    PermissionTexts.joinNames(activity, deniedAsGroup)
            )
        } else {
            hint = activity.getString(R.string.order_record_manual_fail_hint)
        }
        val listener = object : PermissionTipDialog.TipDialogListener {
            override fun onConfirm() {
                // Confirm closes and releases the dialog, then hands the denied list to n0.a. Only
                // m_2.a reports back, calling callback.b with all permissions and true.
                tipDialog?.dismiss()
                tipDialog = null
                n0.a(activity, deniedPermissions, object : m_2 {
                    override fun a() {
                        callback?.b(allPermissions, true)
                    }

                    override fun b() {}
                })
            }
        }
        // Uses the stored context and requestType, not the activity; both must be non-null here or
        // the assertions throw.
        tipDialog = PermissionTipDialog(listener, context!!, requestType!!)
        tipDialog?.show()
    }
}
