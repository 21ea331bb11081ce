/*
 * Describes one payment option row: check seeds an observable selection state, a non-empty bank
 * name or binding text yields a 1 flag, and a click tagged 2 runs the given callback.
 */
package cn.seldenor.lpublic.data.entry.data.person

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import app.config.RequestCodes
import app.callback2.ActionCallback
import app.callback2.BaseBean
import cn.seldenor.lpublic.R

data class PaymentSelectEntity(
    val selectInterface:ActionCallback,
    val key: Int,
    val name: String,
    var bankName: String,
    var check: Boolean,
    @DrawableRes
    val drawId: Int,
    var isbind: String
) : BaseBean() {
    /**
     * Read from check once at construction, so later changes to check do not reach it.
     */
    val isSelect = ObservableBoolean(check)
    override fun getLayout(): Int {
        return R.layout.persona_item_payment_select
    }

    fun getRightVisible(): Int {
        return if (!TextUtils.isEmpty(bankName)) 1 else 0
    }

    fun isBind(): Int {
        return if (!TextUtils.isEmpty(isbind)) 1 else 0
    }

    override fun getvariableId(): Int {
        return RequestCodes.CODE_40
    }

    /**
     * The base result is returned for every tag, including 2.
     */
    override fun onClickView(tag: Int): Boolean {
        if (tag==2){
            selectInterface.execute()
        }
        return super.onClickView(tag)
    }
}
