package cn.seldenor.lpublic.data.entry.data.main

/**
 * A bound privacy number pair; status 1 means bound.
 */
class PrivacyNumberBean(val status: Int, val telA: String?, val telX: String?)
