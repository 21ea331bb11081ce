package cn.seldenor.lpublic.data.entry.data

/**
 * One tick of a trip timer: seconds counted so far and the timer's type.
 */
class TimeBean(val time: Int, val type: Int)
