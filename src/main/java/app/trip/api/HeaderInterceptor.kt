/*
 * Adds app version, platform, tenant, API version, device model and OS release headers to every
 * outgoing request. It also turns a percent-encoded @ in the URL back into a literal @ before
 * passing the request on.
 */
package app.trip.api

import android.app.Application
import android.os.Build
import app.util2.AppInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络请求拦截器,统一为所有的请求加上common参数
 */
class HeaderInterceptor(private val application: Application) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val oldUrl = request.url.toUrl().toString()
        // Only %40 is decoded, so a query value x%40y goes out as x@y; other escapes stay as they
        // are.
        val  queryurl = if (oldUrl.contains("%40")) oldUrl.replace("%40", "@") else oldUrl
        builder.addHeader("versionCode", AppInfo.getVersionCode(application).toString())
                .addHeader("versionName", AppInfo.getVersionName(application))
                .addHeader("platform", "android")
                .addHeader("TENANT-ID", "18")
                .addHeader("VERSION", "2.0.5")
                .addHeader("model", Build.BRAND + Build.MODEL)
                .addHeader("systemVersion", Build.VERSION.RELEASE)
               .url(queryurl)
        return chain.proceed(builder.build())
    }

}
