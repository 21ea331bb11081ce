/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package cn.seldenor.lpublic.data.entry.data.baidu

class BaiduHotBean
