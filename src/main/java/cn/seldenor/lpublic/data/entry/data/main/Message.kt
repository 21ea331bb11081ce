/*
 * Holds a page of records with size and total counts; each Record, as a BaseBean, supplies a
 * layout resource and a RequestCodes constant.
 */
package cn.seldenor.lpublic.data.entry.data.main

import app.callback2.BaseBean
import app.config.RequestCodes
import cn.seldenor.lpublic.R

class Message {

    /**
     * Stays null until something assigns it.
     */
    var records: List<Record>? = null
    var size: Int = 0
    var total: Int = 0

    class Record(var id: Int, var name: String, var title: String,
                 var content: String, var createdAt: String,
                 var url: String) : BaseBean() {

        override fun getLayout() =R.layout.activity_activity_center_item;

        override fun getvariableId(): Int {
            return RequestCodes.CODE_34
        }

    }
}
