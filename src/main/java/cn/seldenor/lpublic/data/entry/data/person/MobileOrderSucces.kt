/*
 * Holds one reward record: mobile, avatar, notice, reward price and time.
 */
package cn.seldenor.lpublic.data.entry.data.person

data class MobileOrderSucces(
        val rewardPrice: String,
        val avatar: String,
        val mobile: String,
        val notice: String,
        val rewardTime: String)
