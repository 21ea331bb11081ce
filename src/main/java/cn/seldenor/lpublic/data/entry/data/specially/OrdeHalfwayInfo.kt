/*
 * Mutable holder for nullable begin time, status and total wait time.
 */
package cn.seldenor.lpublic.data.entry.data.specially

class OrdeHalfwayInfo {
    var beginTime: Double?=null      //开始时间
    var status: Int? = null         //状态
    var totalWaitTime: Double? =null  //总时间
}
