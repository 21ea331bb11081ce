/*
 * Wraps a driver QR code string, empty by default and reassignable.
 */
package cn.seldenor.lpublic.data.entry.data.person

data class MyQrcode(var driverQrCode:String = "")
