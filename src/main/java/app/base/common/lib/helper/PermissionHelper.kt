/*
 * Implements the k_2 callbacks that wrap a runtime permission request. Before the request starts,
 * it either schedules a popup at the top of the screen that describes the permission, or first
 * asks through an AlertDialog. After the request, it passes results to the caller's i_2 callback
 * and steers permanently denied permissions to an AuthorityTipDialog shown on hostManager. The
 * requesting flag is set when a request begins and cleared in the finish callback; the delayed
 * popup checks it so that a quick finish suppresses the popup, and the finish callback also
 * dismisses a popup that is already showing.
 */
package app.base.common.lib.helper

import android.Manifest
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
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.constants.AppConstants
import app.permission.request.PermissionTexts as PermissionLabels
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.kuaichedaijia.driver.dialog.AuthorityTipDialog
import g.k.a.d0
import g.k.a.i_2
import g.k.a.k_2
import g.k.a.m_2
import g.k.a.n0

/**
 * hostManager must be non-null whenever a permanent denial reaches showManualTipDialog, because
 * the dialog is shown with !!.
 */
class PermissionHelper(var hostManager: FragmentManager?) : k_2 {

    private var popup: PopupWindow? = null
    var tipDialog: AuthorityTipDialog? = null
    var fragmentManager: FragmentManager? = null

    private var requesting = false

    companion object {
        /**
         * One main-looper Handler is shared by all instances, so the delayed popup always runs on
         * the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        val handler: Handler
            get() = mainHandler
    }

    override fun a(activity: Activity, permissionList: List<String>, callback: i_2?) {
        // 当前是否处于权限申请过程中
        requesting = true
        // Computed before any dialog so the negative button can report this list without the
        // system being asked.
        val deniedPermissionList: List<String> = n0.a(activity, permissionList)
        val activityContent: ViewGroup = activity.window.decorView as ViewGroup
        // 是否显示描述信息（仅竖屏）
        var descriptionShown = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        var title = ""
        var message = ""
        // title and message end up holding the texts of the last permission visited. If a
        // permission passes n0.b(permission) but fails n0.b(activity, [permission]), descriptions
        // are switched off and the loop stops there. Example: for [A, B] where only B fails, the
        // AlertDialog shows B's texts; if neither fails, portrait mode shows the popup with B's
        // texts.
        for (permission in permissionList) {
            val singlePermissionList: MutableList<String> = java.util.ArrayList()
            singlePermissionList.add(permission)
            title = PermissionLabels.getTitle(activity, singlePermissionList).toString() + ""
            message = PermissionLabels.getDescription(activity, permission)
            if (n0.b(permission)) {
                if (!n0.b(activity, arrayOf(permission))) {
                    descriptionShown = false
                    break
                }
            }
        }
        val showPermissionDescription = descriptionShown
        // 是否显示权限描述信息
        if (showPermissionDescription) {
            // The request starts at once and the popup is scheduled 500 ms later; if the request
            // finishes first, requesting is already false and no popup appears.
            d0.a(activity, ArrayList(permissionList), this, callback)
            mainHandler.postDelayed(object : Runnable{
                override fun run() {
                    if (!requesting) {
                        // 如果申请已提前结束，就不再显示描述信息
                        return
                    }

                    // Activity 未结束且未销毁时才显示
                    if (!activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)) {
                        showDescriptionPopup(activity, activityContent, title, message)
                    }
                }

            }, 500)
        } else {
           // Here the request starts only after the user accepts; declining reports
           // deniedPermissionList to the callback with false as its second argument.
           AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_permission_granted) { dialog, which ->
                    dialog.dismiss()
                    d0.a(activity,
                        ArrayList(permissionList),
                        this,
                        callback)
                }
                .setNegativeButton(R.string.common_permission_denied,
                    PermissionClickListener(callback, deniedPermissionList)
                )
                .show()
        }
    }

    /**
     * Success path: the granted list and the allGranted flag go to the callback unchanged, and
     * nothing happens when the callback is null.
     */
    override fun a(activity: Activity,
                   allPermissions: List<String>,
                   grantedPermissions: List<String>,
                   allGranted: Boolean,
                   callback: i_2?) {
        if (callback != null) {
            callback.b(grantedPermissions, allGranted)
        }
    }

    /**
     * 功能：权限申请结束回调
     */
    override fun a(activity: Activity, allPermissions: List<String>, doNotAskAgain: Boolean, callback: i_2?) {
        // Clearing the flag first keeps a still-pending delayed popup from appearing after the
        // request has ended.
        requesting = false
        dismissPopup()
    }


    /**
     * 功能：申请失败回调
     */
    override fun b(activity: Activity, allPermissions: List<String>, deniedPermission: List<String>, doNotAskAgain: Boolean, callback: i_2?) {
        // Runs before every branch below, so the caller always learns of the denial before any
        // hint is shown.
        callback?.a(deniedPermission, doNotAskAgain)
        if (doNotAskAgain) {
             // A denial of media location alone gets only a short toast and no dialog.
             if (deniedPermission.size == 1 && Manifest.permission.ACCESS_MEDIA_LOCATION == deniedPermission[0]) {
                Toast.makeText(activity, R.string.common_permission_media_location_hint_fail, Toast.LENGTH_SHORT).show()
                return;
            }
            showManualTipDialog(activity, allPermissions, deniedPermission, callback)
            return
        }
        // A single background permission is handled on its own: background location goes to the
        // manual dialog, background sensors gets a toast with appName, and any other single denial
        // falls through.
        if (deniedPermission.size == 1) {
            val permission = deniedPermission[0]

            var appName = ""
            if (TextUtils.isEmpty(appName)) {
                appName = activity.getString(R.string.common_permission_background_default_option_label)
            }
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == permission) {
                // 弹出对话框引导用户手动授权
                showManualTipDialog(activity, allPermissions, deniedPermission, callback)
                return
            } else if (Manifest.permission.BODY_SENSORS_BACKGROUND == permission) {
                Toast.makeText(activity, activity.getString(R.string.common_permission_background_sensors_fail_hint, appName), Toast.LENGTH_SHORT).show()
                return
            }
        }

        val deniedNameList = PermissionLabels.getDeniedLabels(activity, deniedPermission)
        if (!deniedNameList.isEmpty()) {
            // 普通失败提示
            activity.getString(R.string.common_permission_fail_assign_hint, PermissionLabels.joinLabels(activity, deniedNameList))
        } else {
            // 通用失败提示
            activity.getString(R.string.common_permission_fail_hint)
        }
    }

    /**
     * Negative-button listener for the pre-request dialog; it closes the dialog and reports the
     * precomputed denied list.
     */
    private class PermissionClickListener(private val callback: i_2?, private val deniedPermissionList: List<String>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callback?.a(deniedPermissionList, false)
        }
    }

    private fun dismissPopup() {
        // Does nothing when no popup was ever created or when it is already hidden.
        val popup = this.popup ?: return
        if (!popup.isShowing) {
            return
        }
        popup.dismiss()
    }

    private fun showDescriptionPopup(activity: Activity, activityContent: ViewGroup, title: String?, message: String?) {
        // The popup and its view are built once and then reused; later calls only replace the two
        // texts and show it again at the top of the decor view.
        if (popup == null) {
            val popupView = LayoutInflater.from(activity).inflate(cn.seldenor.msubstitute.R.layout.permission_description_popup, activityContent, false)
            popup = PopupWindow(activity).apply {
                contentView = popupView
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                animationStyle = android.R.style.Animation_Dialog
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isTouchable = true
                isOutsideTouchable = true
            }
        }
        val title1 = popup!!.contentView.findViewById<TextView>(cn.seldenor.msubstitute.R.id.tv_permission_description_title)
        title1.text = title
        val message1 = popup!!.contentView.findViewById<TextView>(cn.seldenor.msubstitute.R.id.tv_permission_description_message)
        message1.text = message
        popup!!.showAtLocation(activityContent, Gravity.TOP, 0, 0)
    }

    private fun showManualTipDialog(activity: Activity?, allPermissions: List<String>, deniedPermissionList: List<String>, callback: i_2?) {
        // Skips when the activity is finishing or destroyed; isDestroyed is checked only on API 17
        // and later, where the method exists.
        if (activity == null || activity.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
            return
        }
        // Message names the denied permissions when labels are found, else falls back to a generic
        // manual-grant hint.
        val deniedPermissionStringList: List<String> = PermissionLabels.getDeniedLabels(activity, deniedPermissionList)
        // 普通失败提示
        val message = if (!deniedPermissionStringList.isEmpty()) {
            activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionLabels.joinLabels(activity, deniedPermissionStringList))
        } else {
            // 通用失败提示
            activity.getString(R.string.common_permission_manual_fail_hint)
        }
        var mTipDialogType = 1
        if (message.contains("") && message.contains("")) {
            mTipDialogType = 6
        } else if (message.contains("")) {
            mTipDialogType = 4
        } else if (message.contains("")) {
            mTipDialogType = 5
        } else if (message.contains("")) {
            if (message.contains("")) {
                mTipDialogType = 8
            } else {
                mTipDialogType = 2
            }
        }
        // Each call creates a new dialog and overwrites tipDialog, so only the latest dialog can
        // be reached through this field.
        tipDialog = AuthorityTipDialog.newInstance(mTipDialogType,
            PermissionTipCallback(this,
                message,
                activity,
                allPermissions,
                callback,
                deniedPermissionList))
        // A newly created dialog is normally not added yet, so it is shown; if it were already
        // added, this call dismisses it instead.
        if (tipDialog != null && tipDialog!!.isAdded) {
            tipDialog?.dismiss()
        } else {
            tipDialog?.show(hostManager!!)
        }
    }

    /**
     * Holds everything needed to continue after the user confirms in the tip dialog.
     */
    private class PermissionTipCallback(private val helper: PermissionHelper, private val text: String, private val activity: Activity, private val allPermissions: List<String>, private val callback: i_2?, private val deniedPermissionList: List<String>) : AuthorityTipDialog.Listener {
        override fun onConfirm() {
            if (text.contains("")) {
                AppConstants.setForegroundFlag(true)
            }
            helper.tipDialog?.dismiss()
            // Clearing the field lets the next showManualTipDialog start with no dialog held.
            helper.tipDialog = null
            // Passes only the denied permissions to n0.a; ContinueCallback turns its result into
            // the caller's callback.
            n0.a(activity, deniedPermissionList, ContinueCallback(this))
        }

        private class ContinueCallback(private val tipCallback: PermissionTipCallback) : m_2 {
            /**
             * Reports allPermissions, not just the denied ones, with true as the second argument.
             */
            override fun a() {
                if (tipCallback.callback == null) {
                    return
                }
                tipCallback.callback.b(tipCallback.allPermissions, true)
            }

            /**
             * Nothing is reported on this path, so the caller has only the earlier denial from b.
             */
            override fun b() {
            }
        }
    }
}
