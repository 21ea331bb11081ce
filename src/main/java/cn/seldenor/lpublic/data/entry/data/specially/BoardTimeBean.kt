package cn.seldenor.lpublic.data.entry.data.specially

/**
 * Answer to "passenger boarded": the start time of the trip.
 */
class BoardTimeBean(val startTime: Long?)
