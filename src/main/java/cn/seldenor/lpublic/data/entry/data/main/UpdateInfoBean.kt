/*
 * An app update's download address, version, notes and mandatory flag, all nullable.
 */
package cn.seldenor.lpublic.data.entry.data.main

class UpdateInfoBean(
        val downloadUrl: String?,
        val appVersion: String?,
        val updatedInstructions: String?,
        val whetherMandatoryUpdate: Int?)
