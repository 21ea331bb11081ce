/*
 * Fetches one page of the driver's message records and hands it to the paged-list base class. The
 * base class calls loadPage, which uses the current messageType. Types 5 and 6 go to the
 * balance-record endpoint, and every other type goes to the plain message endpoint. Balance
 * records are changed in place from the JSON in their HTML-encoded extra field before the list is
 * handed over. Each outcome calls onListLoaded: 0 when exactly ten records arrive, 1 for any other
 * count, and -1 on error.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.os.Build
import android.text.Html

import androidx.annotation.RequiresApi

import app.constants.AppConstants
import app.common.base.util.JsonUtils
import app.util2.SpUtils

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.Message
import cn.seldenor.lpublic.data.entry.data.main.MessageBalance

import com.bellano.module_person.base.BaseListVModel

import org.json.JSONArray

class MessageCenterViewModel : BaseListVModel() {
    /**
     * Read once at construction from stored preferences under AppConstants.serviceType, falling
     * back to 2. The stored value is converted through its string form.
     */
    var type: Int = SpUtils.get(application, AppConstants.serviceType, 2).toString().toInt()
    /**
     * Selects the list that loadPage fetches and defaults to 1. Set it before the base class
     * requests a page, because it is read on every load.
     */
    var messageType: Int = 1
    var content: String = ""

    /**
     * 获取消息列表
     */
    private fun loadMessages(type: Int, page: Int) {
        // Only 5 and 6 use the balance endpoint, which also needs the user id. Their records need
        // the extra-field processing below.
        if (type != 5 && type != 6) {
            withUserToken { _, user_token ->
                getRepository().getMessageRecords(user_token, type, page)
                        .subscribe(object : BaseObserver<Results<BaseListEntity<Message.Record>>>() {
                            override fun onSuccess(t: Results<BaseListEntity<Message.Record>>) {
                                // Any other code, or null data, leaves onListLoaded uncalled for
                                // this page.
                                if (t.code == 0 && t.data != null) {
                                    // a full page of 10 means more pages may follow
                                    if (t.data?.records != null && t.data?.records?.size == 10) {
                                        // For example, 10 records pass flag 0. Seven records or
                                        // null records pass flag 1.
                                        onListLoaded(t.data?.records, 0)
                                    } else {
                                        onListLoaded(t.data?.records, 1)
                                    }

                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Reports the failure with no records, only the -1 flag.
                                onListLoaded(error = -1)
                            }
                        })
            }
        } else {
            // The balance endpoint takes the user id as a string along with the token.
            withUserToken { user_id, user_token ->
                getRepository().getMessageBalanceRecords(user_id.toString(), user_token, type, page)
                        .subscribe(object : BaseObserver<Results<BaseListEntity<MessageBalance.Record>>>() {
                            // Html.FROM_HTML_MODE_COMPACT exists only from API 24 (Android N),
                            // hence the annotation.
                            @RequiresApi(Build.VERSION_CODES.N)
                            override fun onSuccess(t: Results<BaseListEntity<MessageBalance.Record>>) {
                                if (t.code == 0 && t.data != null) {
                                    if (t.data?.records != null && t.data?.records?.size == 10) {
                                        // Records are changed in place, so the list passed to
                                        // onListLoaded already carries the derived text fields.
                                        for (record in t.data!!.records!!) {
                                            if (type == 6) {
                                                // The extra field is HTML-decoded to plain text and
                                                // read as JSON. Its "content" value is itself JSON
                                                // holding applyTime, cashPrice, type and remark.
                                                // With the !! operators, a missing key throws inside
                                                // onSuccess.
                                                val extra = Html.fromHtml(record.extra, Html.FROM_HTML_MODE_COMPACT).toString()
                                                record.applyTime = "申请时间为：" + JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"applyTime")!!

                                                val cashPrice = Html.fromHtml(JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"cashPrice")!!,Html.FROM_HTML_MODE_COMPACT).toString()
                                                // cashPrice is HTML-decoded again, then parsed as a
                                                // JSON array of one or two amounts.
                                                val cashPriceJSON = JSONArray(cashPrice)
                                                // Two entries are summed as doubles. For example,
                                                // [100, 50.5] gives a total of 150.5, followed by
                                                // both parts. A single entry such as [80] gives just
                                                // that amount.
                                                record.cashPrice = if (cashPriceJSON.length() > 1) {
                                                    "提现金额为：¥" + (cashPriceJSON[0].toString().toDouble()+cashPriceJSON[1].toString().toDouble()) + "，分为以下两笔结算\n第一笔：¥" + cashPriceJSON[0] + "，第二笔：¥" + cashPriceJSON[1]
                                                } else {
                                                    "提现金额为：¥" + cashPriceJSON[0].toString()
                                                }
                                                val type1 = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"type")!!.toInt()
                                                // An inner type of 3 is kept as 3. Any other inner
                                                // value is replaced by the list type, 6.
                                                record.type = if (type1 == 3) 3 else type

                                                record.remark = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"remark")!!
                                            } else {
                                                // Type 5 records need only remark and type. There is
                                                // no apply time or amount to format.
                                                var extra = Html.fromHtml(record.extra, Html.FROM_HTML_MODE_COMPACT).toString()
                                                record.type = type
                                                record.remark = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"remark")!!
                                            }
                                        }
                                        // A full page passes flag 0, the same rule as the plain
                                        // message branch.
                                        onListLoaded(t.data?.records, 0)
                                    } else {
                                        // This loop matches the one above. Only the flag passed to
                                        // onListLoaded differs, and records being null with data
                                        // present is iterated as an empty list here.
                                        for (record in t.data!!.records.orEmpty()) {
                                            if (type == 6) {
                                                val extra = Html.fromHtml(record.extra, Html.FROM_HTML_MODE_COMPACT).toString()
                                                record.applyTime = "申请时间为：" + JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"applyTime")!!

                                                val cashPrice = Html.fromHtml(JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"cashPrice")!!,Html.FROM_HTML_MODE_COMPACT).toString()
                                                val cashPriceJSON = JSONArray(cashPrice)
                                                record.cashPrice = if (cashPriceJSON.length() > 1) {
                                                    "提现金额为：¥" + (cashPriceJSON[0].toString().toDouble()+cashPriceJSON[1].toString().toDouble()) + "，分为以下两笔结算\n第一笔：¥" + cashPriceJSON[0] + "，第二笔：¥" + cashPriceJSON[1]
                                                } else {
                                                    "提现金额为：¥" + cashPriceJSON[0].toString()
                                                }
                                                val type1 = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"type")!!.toInt()
                                                record.type = if (type1 == 3) 3 else type

                                                record.remark = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"remark")!!
                                            } else {
                                                var extra = Html.fromHtml(record.extra, Html.FROM_HTML_MODE_COMPACT).toString()
                                                record.type = type
                                                record.remark = JsonUtils.getValue(JsonUtils.getValue(extra,"content")!!,"remark")!!
                                            }
                                        }
                                        // Fewer than ten records, or an empty list, pass flag 1.
                                        onListLoaded(t.data?.records, 1)

                                    }

                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Same error reporting as the plain message branch.
                                onListLoaded(error = -1)
                            }
                        })
            }
        }

    }

    override fun loadPage(currentPage: Int) {
        // The base class supplies the page number. The list type always comes from messageType,
        // not from the type field.
        loadMessages(messageType, currentPage)
    }

}
