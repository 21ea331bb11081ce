/*
 * Holds one learning item for a list row, turning learnStatus, percent, isTopic and examPass into
 * 1-or-0 flags and labels read from application string resources.
 */
package cn.seldenor.lpublic.data.entry.data.person

import app.config.RequestCodes
import app.callback2.BaseBean
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication

data class LearnItemEntity(
    val percent: String? = "",//学习进度
    val des: String? = "",//描述
    val type: Int = 0,//类型
    val id: String = "0",//ID
    val learnStatus: Int = 0,//学习状态 0：未学习，1：已学习
    val title: String? = "",//标题
    val isTopic: Int,//是都有试题 0 表示没有试题 1 表示需要答题
    val examPass: Int//考试状态 0表示 答题没合格 需要重新答题 1表示 答题合格了或者无需答题
) : BaseBean() {

    /**
     * 是否学完
     */
    val learnEnd: Int
        get() = if (learnStatus == 1 && if (isTopic == 1) examPass == 1 else true) 1 else 0

    /**
     * 学习进度状态时的背景
     */
    fun getLearnPercentBg(): Int {
        // Only the exact text "0%" picks the red background; null, "" or "0.0%" all get the app
        // colour.
        return if (percent == "0%") R.drawable.public_red_ec_4 else R.drawable.public_app_color_4
    }

    /**
     * 学习进度的文字描述
     */
    fun getLearnPercentText(): String {
        return BaseApplication.get().getApplication().getString(R.string.public_status_5) + percent
    }

    /**
     * 学习进度是否显示
     */
    fun getLearnPercentVisible(): Int {

        // Unlearned items show progress once it is past "0%"; learned ones show it only while a
        // required test is unpassed, e.g. learnStatus 1, isTopic 1, examPass 0 gives 1.
        return if (learnStatus == 0) {
            if (percent != "0%") 1 else 0
        } else {
            if (isTopic == 1 && examPass != 1) 1 else 0
        }
    }

    /**
     * 未学习时显示状态为"去学习"，已学习但是未答题通过显示状态为"去测试"
     */
    fun getLearnText(): String {

        // The first match wins: an unlearned item reads go-to-learn even with a failed test, and
        // learned items with no pending test get an empty string.
        return when {
            learnStatus == 0 -> BaseApplication.get().getApplication().getString(R.string.public_go_to_learn)
            isTopic == 1 && examPass != 1 -> BaseApplication.get().getApplication().getString(R.string.public_to_test)
            else -> ""
        }
    }

    override fun getLayout(): Int {
        return R.layout.person_item_tearning
    }

    override fun getvariableId(): Int {
        return RequestCodes.CODE_37
    }
}
