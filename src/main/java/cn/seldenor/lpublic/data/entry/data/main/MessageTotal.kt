/*
 * Holds a count, a type code, and title and subtitle text.
 */
package cn.seldenor.lpublic.data.entry.data.main

class MessageTotal {
    var number: Int = 0
    var type: Int = 0
    var title: String = ""
    var subTitle: String = ""
}
