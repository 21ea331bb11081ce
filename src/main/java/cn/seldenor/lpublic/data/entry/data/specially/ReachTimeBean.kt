package cn.seldenor.lpublic.data.entry.data.specially

/**
 * Answer to "arrived at the pick-up point": the arrival, in epoch seconds.
 */
class ReachTimeBean(val reachTime: Long?)
