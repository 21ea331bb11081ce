/*
 * An empty generic class with no fields, so it carries no parsed values.
 */
package cn.seldenor.lpublic.data.entry.data

class BaseJsonListBean<T>
