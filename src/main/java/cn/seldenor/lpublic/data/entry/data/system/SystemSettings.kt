/*
 * Holds the settings answer as one outer class whose six vals each point to a nested section
 * class. The nested classes keep only vals and no logic, so a reader walks them with safe calls,
 * for example settings.systemConfigurationVO?.faceId.
 */
package cn.seldenor.lpublic.data.entry.data.system

/**
 * The tenant's settings, in sections; each section and value may be absent.
 */
class SystemSettings(
        val serverThirdConfigurationVO: ServerThirdConfigurationVO?,
        val interCityConfigurationVO: InterCityConfigurationVO?,
        val specialVoiceConfigurationVO: SpecialVoiceConfigurationVO?,
        val systemConfigurationVO: SystemConfigurationVO?,
        val specialConfigurationVO: SpecialConfigurationVO?,
        val otherThirdConfigurationVO: OtherThirdConfigurationVO?) {

    /**
     * Its five fields carry the same names as ServerConfig's settable columns.
     */
    class ServerThirdConfigurationVO(
            val redisHost: String?,
            val redisPassword: String?,
            val redisPort: String?,
            val socketHost: String?,
            val socketPort: String?)

    class InterCityConfigurationVO(val bookingDay: Int?, val claimSwitch: Int?, val isCash: Int?, val isDeclaration: Int?)

    class SpecialVoiceConfigurationVO(
            val specialDriverArrive: String?,
            val specialDriverCollect: String?,
            val specialDriverDestination: String?,
            val specialDriverGetOn: String?,
            val specialDriverOut: String?,
            val specialDriverRemind: String?)

    /**
     * Eleven Int? values, withdrawalAmount kept as text rather than a number, and takeCashDate as
     * a nullable list of Int.
     */
    class SystemConfigurationVO(
            val aliModule: Int?,
            val aliPaid: Int?,
            val bankModule: Int?,
            val defendData: Int?,
            val faceId: Int?,
            val hawkEye: Int?,
            val isEnabledDeclare: Int?,
            val loginCode: Int?,
            val takeCashSize: Int?,
            val weChatModule: Int?,
            val weChatPaid: Int?,
            val withdrawalAmount: String?,
            val takeCashDate: List<Int>?)

    /**
     * One value each; an absent section and an absent value both read as null.
     */
    class SpecialConfigurationVO(val sweepOrder: Int?)

    class OtherThirdConfigurationVO(val customerPhone: String?)
}
