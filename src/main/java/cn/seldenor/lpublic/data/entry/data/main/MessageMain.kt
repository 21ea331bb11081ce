/*
 * Same page shape as Message, but Record is a plain class whose fields all start at defaults.
 */
package cn.seldenor.lpublic.data.entry.data.main

class MessageMain {

    var records: List<Record>? = null
    var size: Int = 0
    var total: Int = 0

    class Record {
        var id: Int = 0
        var name: String = ""
        var title: String = ""
        var content: String = ""
        var createdAt: String = ""
        var url: String = ""
    }
}
