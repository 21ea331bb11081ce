package cn.seldenor.lpublic.data.entry.data.person

/**
 * The invite-a-driver page: its texts, QR code, bonus and activity details.
 */
class RecommentBean(
        val title: String?,
        val content: String?,
        val url: String?,
        val qrCode: String?,
        val rewardDetailList: List<RewardDetailList>?,
        val invitationBonus: Double?)
