package app.permission.request

import android.Manifest
import android.content.Context

/**
 * What the permission prompts say: a permission's name ("定位权限"), names joined, and why the app
 * asks for it. The names are what the prompts look for to pick their tip dialog.
 */
object PermissionTexts {

    private val names = mapOf(
        Manifest.permission.ACCESS_FINE_LOCATION to "定位权限",
        Manifest.permission.ACCESS_COARSE_LOCATION to "定位权限",
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to "后台定位权限",
        Manifest.permission.RECORD_AUDIO to "麦克风权限",
        Manifest.permission.CAMERA to "相机权限",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.CALL_PHONE to "电话权限",
        Manifest.permission.READ_PHONE_STATE to "电话权限"
    )

    private val descriptions = mapOf(
        "定位权限" to "用于获取您的位置，为您派送附近的订单并记录行程",
        "后台定位权限" to "用于在应用退到后台时继续获取位置，接单和行程记录不中断",
        "麦克风权限" to "用于行程录音，保障您和乘客的安全",
        "相机权限" to "用于拍摄照片，上传认证资料",
        "存储权限" to "用于读取和保存图片与文件",
        "电话权限" to "用于联系乘客"
    )

    private fun name(permission: String) = names[permission] ?: "权限"

    /** The names of the permissions, each once, in order. */
    fun groupPermissions(context: Context, permissions: List<String>): List<String> = permissions.map { name(it) }.distinct()

    fun getPermissionNames(context: Context, permissions: List<String>) = groupPermissions(context, permissions)

    fun getDeniedLabels(context: Context, permissions: List<String>) = groupPermissions(context, permissions)

    /** Names joined with "、". */
    fun joinNames(context: Context, names: List<String>): String = names.joinToString("、")

    fun names(context: Context, names: List<String>) = joinNames(context, names)

    fun joinLabels(context: Context, names: List<String>) = joinNames(context, names)

    /** The permissions' names joined: the title of their explanation. */
    fun getNames(context: Context, permissions: List<String>) = joinNames(context, groupPermissions(context, permissions))

    fun getTitle(context: Context, permissions: List<String>) = getNames(context, permissions)

    /** Why the app asks for the permission. */
    fun getDescription(context: Context, permission: String): String = descriptions[name(permission)] ?: "用于应用的正常使用"

    object Item {
        fun getMessage(context: Context, permission: String) = getDescription(context, permission)
    }
}
