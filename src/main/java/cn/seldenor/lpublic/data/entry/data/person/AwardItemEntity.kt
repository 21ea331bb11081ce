package cn.seldenor.lpublic.data.entry.data.person

import cn.seldenor.lpublic.R

/**
 * One reward of the driver's reward list (user/driver-reward/page).
 */
data class AwardItemEntity(
    val title: String?,//标题
    val titleName: String?,//奖励名称
    val description: String?,//奖励说明
    val awardTimeText: String?,//奖励时间
    val statusText: String?,//状态文字
    val state: Int//状态，与列表查询的 state 取值相同
) {
    /**
     * 状态的背景：state 1 用主题色，其余用红色
     */
    fun getStatusBg(): Int {
        return if (state == 1) R.drawable.public_app_color_4 else R.drawable.public_red_ec_4
    }
}
