package cn.seldenor.lpublic.data.entry.data.main

/**
 * Today's figures on the home screen.
 */
class DriverIndex(
        val onlineHoursToday: Double,
        val orderNum: Int,
        val completionorderNum: Int,
        val todayBilling: Double,
        val servicePoint: Double)
