package app.constants

/**
 * SharedPreferences 键与全局常量（属性与 getXxx() 两种写法都有调用方）
 */
object AppConstants {
    /** 城市热力图页面读取城市编码的 extra 键 */
    const val ORDER_CANCEL_REASON_KEY = "order_cancel_reason"

    /** 出车状态 */
    const val carStatus = "carStatus"
    const val certifyStatus = "certifyStatus"
    const val serviceType = "serviceType"
    const val typeTitle = "typeTitle"
    const val typeUrl = "typeUrl"

    /** 解密系统设置用的 RSA 公钥：源码中没有它的值，留空（README） */
    const val publicKey = ""

    private var foregroundFlag = false

    fun getCarStatus() = carStatus
    fun carStatusKey() = carStatus
    fun getOutCarStateKey() = carStatus
    fun getCertifyStatus() = certifyStatus
    fun certifyStatusKey() = certifyStatus
    fun getServiceType() = serviceType
    fun serviceType() = serviceType
    fun endpointType() = serviceType
    fun getTypeTitle() = typeTitle
    fun getTypeUrl() = typeUrl
    fun getPublicKey() = publicKey
    fun getOnlineState() = "onlineState"
    fun getRoleTypeKey() = "roleType"
    fun getServiceModeKey() = "serviceMode"
    /** Whether the keep-alive guide is still to be shown before going on duty: the same flag as getOnlineState(). */
    fun getShowGuideKey() = getOnlineState()
    fun getSwitchModeKey() = "switchMode"

    fun setForegroundFlag(b: Boolean) {
        foregroundFlag = b
    }
}
