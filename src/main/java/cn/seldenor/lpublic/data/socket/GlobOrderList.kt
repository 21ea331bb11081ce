package cn.seldenor.lpublic.data.socket

import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean

/**
 * The order pool answer as GlobOrderListService reads it to announce orders.
 */
class GlobOrderList(val code: Int, val data: Data?) {

    class Data(val records: List<NearOrderBean.Record>)
}
