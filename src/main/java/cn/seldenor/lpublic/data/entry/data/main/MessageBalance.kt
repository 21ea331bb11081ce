/*
 * Same page shape as Message, but each Record also carries cash, type and isRead fields and
 * reports the balance_center_item layout with RequestCodes.CODE_33.
 */
package cn.seldenor.lpublic.data.entry.data.main

import app.callback2.BaseBean
import app.config.RequestCodes
import cn.seldenor.lpublic.R

class MessageBalance {

    var records: List<Record>? = null
    var size: Int = 0
    var total: Int = 0

    /**
     * The type, cashType and isRead fields are plain Ints, while cashPrice is kept as a String.
     */
    class Record(var id: Int, var name: String, var title: String, var content: String, var extra: String,
                 var applyTime: String, var cashPrice: String, var remark: String, var createdAt: String,
                 var type: Int, var cashType: Int, var isRead: Int, var url: String) : BaseBean() {

        override fun getLayout() = R.layout.balance_center_item

        override fun getvariableId(): Int {
            return RequestCodes.CODE_33
        }

    }
}
