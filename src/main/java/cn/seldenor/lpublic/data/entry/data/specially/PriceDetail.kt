package cn.seldenor.lpublic.data.entry.data.specially

import app.callback2.BaseBean
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.R

/**
 * One row of the bill detail: a fee and its amount. The total row ("合计") is added with an empty
 * key and shows larger, with the amount in red.
 */
class PriceDetail(val key: String?, val title: String?, val remark: String?, val price: String?) : BaseBean() {

    private val isTotal get() = key.isNullOrEmpty()

    fun getTextTitle() = title

    fun getTextPrice() = price

    fun getTextColor() = 0xFF2A2A31.toInt()

    fun getText2Color() = if (isTotal) 0xFFFF1F17.toInt() else 0xFF2A2A31.toInt()

    fun getTextSize() = if (isTotal) 16f else 14f

    override fun getLayout() = R.layout.specially_billdetail_item

    override fun getvariableId() = BR.priceDetail
}
