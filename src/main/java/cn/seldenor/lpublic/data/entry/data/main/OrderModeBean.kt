/*
 * Mutable order settings; use_car_level and car_level are nullable, and the other fields are
 * non-null Ints.
 */
package cn.seldenor.lpublic.data.entry.data.main

class OrderModeBean {
    var order_type: Int = 0
    var use_car_level: String? = ""
    var update_number: Int = 0
    var start_time: Int = 0
    var end_time: Int = 0
    var car_level: Int? = null
    var type: Int = 0

}
