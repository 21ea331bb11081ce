/*
 * Carries a single nullable flag controlling whether a payment notice appears.
 */
package cn.seldenor.lpublic.data.entry.data.specially

class OrdePayNoticeBean {

    /**
     * Starts at 0, so an unset instance means notify; null is also allowed.
     */
    var isNotify: Int?=0//1.不通知展示.. 0.通知
}
