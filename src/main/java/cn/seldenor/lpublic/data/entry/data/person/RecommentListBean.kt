package cn.seldenor.lpublic.data.entry.data.person

/**
 * Who registered and who earned a reward through the driver's invitations.
 */
class RecommentListBean(
        val registerNum: Int?,
        val rewardSuccessNum: Int?,
        val mobileRegister: List<MobileRegister>?,
        val mobileOrderSuccess: List<MobileOrderSucces>?,
        val rewardDetailList: List<RewardDetailList>?)
