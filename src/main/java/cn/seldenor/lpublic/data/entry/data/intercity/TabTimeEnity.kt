/*
 * Pairs a Long timestamp with its week and date strings.
 */
package cn.seldenor.lpublic.data.entry.data.intercity

data class TabTimeEnity(
        var timestamp: Long,
        var week: String,
        var date: String) {
}
