/*
 * Immutable holder for origin coordinates kept as strings, an integer price and uid.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class Data(
        val originLat: String, //纬度
        val originLon: String,  //经度
        val priceReckon: Int, //价格
        val uid: Int
)
