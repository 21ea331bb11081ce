package cn.seldenor.lpublic.data.entry.data.main

/**
 * Answer to going on/off duty: isDeclare 0 means the driver has not declared and may not take orders.
 */
class Dispatch(val isDeclare: Int)
