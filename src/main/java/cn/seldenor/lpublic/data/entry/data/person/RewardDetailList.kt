/*
 * Pairs a reward's message with its time-scope text, both declared non-null.
 */
package cn.seldenor.lpublic.data.entry.data.person

class RewardDetailList(val message: String, val timeScope: String)
