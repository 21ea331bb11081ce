/*
 * An address with string lon and lat, a user_id and an Int created_at.
 */
package cn.seldenor.lpublic.data.entry.data.main

data class OrderLocationBean(
        var id: Int,
        var user_id: Int,
        var address: String,
        var lon: String,
        var lat: String,
        var created_at: Int)
