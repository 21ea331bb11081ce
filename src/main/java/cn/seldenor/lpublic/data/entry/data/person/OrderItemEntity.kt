package cn.seldenor.lpublic.data.entry.data.person

/**
 * One order of the driver's order list (order/driverOrderList, /intercity/driverOrderList).
 */
class OrderItemEntity
