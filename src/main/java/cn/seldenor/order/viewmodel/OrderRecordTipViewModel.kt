/*
 * Supplies the record-protection tip screen: a title and a styled tip text, both built once in
 * init from string resources. The text is built by SpannableUtil from six remark strings.
 * handleEvent maps events -1 and 1 to message codes 258 and 4112 after the base handler accepts
 * them.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R

class OrderRecordTipViewModel : OrderBaseViewModel() {

    /**
     * Typed as CharSequence, so the styled result from buildSpannable can be held and bound
     * directly.
     */
    var tipText = ObservableField<CharSequence>()
    val tipState = ObservableInt(0)

    init {
        title.set(getApplication<BaseApplication>().getString(R.string.order_record_protect))
        // The full text joins r1, newline, r2, blank line, r3, newline, r4, blank line, r5,
        // newline, r6, giving three two-line paragraphs. The array passed after it holds r1, r3
        // and r5, the first line of each paragraph, next to the colour, size and flag arguments.
        tipText.set(
            SpannableUtil.instance.buildSpannable(
                getApplication(),
                3,
                R.color.public_black_3,
                16,
                true,
                (getApplication<BaseApplication>().getString(R.string.order_record_tip_remark1)
                        + "\n" +
                        getApplication<BaseApplication>().getString(R.string.order_record_tip_remark2)).plus(
                    "\n\n" +
                            getApplication<BaseApplication>().getString(R.string.order_record_tip_remark3)
                                .plus(
                                    "\n" +
                                            getApplication<BaseApplication>().getString(R.string.order_record_tip_remark4)
                                                .plus(
                                                    "\n\n" +
                                                            getApplication<BaseApplication>().getString(R.string.order_record_tip_remark5)
                                                                .plus(
                                                                    "\n" +
                                                                            getApplication<BaseApplication>().getString(
                                                                                R.string.order_record_tip_remark6
                                                                            )
                                                                )
                                                )
                                )
                ),
                arrayOf(
                    getApplication<BaseApplication>().getString(R.string.order_record_tip_remark1),
                    getApplication<BaseApplication>().getString(R.string.order_record_tip_remark3),
                    getApplication<BaseApplication>().getString(R.string.order_record_tip_remark5)
                )
            )
        )
    }


    /**
     * 处理事件
     * @param eventID 事件id
     */
    override fun handleEvent(eventID: Int): Boolean {
        // Events are mapped only after the base handler returns true. The final return repeats the
        // base call rather than reporting whether a case matched.
        if (!super.handleEvent(eventID)) return false
        when (eventID) {
            -1 -> {
                messageLiveData.value = 258
            }
            1 -> {
                messageLiveData.value = 4112
            }
        }
        return super.handleEvent(eventID)
    }
}
