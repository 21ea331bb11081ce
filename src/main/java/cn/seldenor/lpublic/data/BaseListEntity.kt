package cn.seldenor.lpublic.data

/**
 * One page of a list answer.
 */
class BaseListEntity<T>(val records: List<T>?)
