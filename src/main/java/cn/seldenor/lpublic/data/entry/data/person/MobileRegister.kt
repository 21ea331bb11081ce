/*
 * Holds one registration record: mobile, avatar, reward situation and registration time.
 */
package cn.seldenor.lpublic.data.entry.data.person

data class MobileRegister(
        val avatar: String,
        val mobile: String,
        val rewardSituation: String,
        val registerTime: String)
