/*
 * Builds one Retrofit TaxiApi client per repository instance and exposes typed request methods.
 * Each request is wrapped so it runs on the io scheduler and delivers on the main thread.
 * Construction reads host, the stored proxy preference and the Application, so subclasses receive
 * a ready service. It also offers an 800 ms click debounce that reports accepted -1 and -2 flags
 * through operaterInt.
 */
package app.trip.api

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.api.TaxiApi as Service
import app.util2.SpUtils
import app.util2.logi
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.WebViewBean
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.specially.pricingModelBean
import com.google.gson.GsonBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class BaseRepository(val application: Application) {

    val service: Service

    /**
     * Read during construction from the app.host system property. An override is therefore
     * evaluated before the subclass's own properties are initialised and must not depend on them.
     */
    open val host: String
        get() = System.getProperty("app.host", "https://backend.example/")

    val operaterInt: MutableLiveData<Int> = MutableLiveData()

    init {
        "->init".logi<Application>()
        "-->init".logi<OkHttpClient>()
        val builder = OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // 统一给所有请求加参数
                .addInterceptor(createUserAgentInterceptor(application))
                .addInterceptor(createHttpLoggingInterceptor())
                .proxy(proxy())
        val client = builder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            //RxJava2
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            //Gson
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        // Retrofit tries converter factories in the order registered, so the lenient Gson
        // converter is asked before the scalars one.
        retrofit.addConverterFactory(ScalarsConverterFactory.create())
        service = retrofit.build().create(Service::class.java)

    }

    private fun createUserAgentInterceptor(application: Application): Interceptor {
        return HeaderInterceptor(application)
    }

    private fun createHttpLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        //设置打印数据的级别
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    /**
     * 设置代理
     * defendData 为 1 时不使用代理, 否则使用系统默认设置
     */
    private fun proxy(): Proxy? {
        // The stored value is parsed through its string form, so a non-numeric entry throws
        // NumberFormatException and fails construction. A value of 1 gives a direct connection
        // that ignores the system proxy. Any other value returns null, so OkHttp falls back to its
        // default ProxySelector.
        val any = SpUtils[application, "defendData", 0]
        val int = any.toString().toInt()

        return if (int == 1) {
            Proxy.NO_PROXY
        } else {
            null
        }
    }


    fun <T> observe(ov: Observable<Results<T>>): Observable<Results<T>> {
        // The subscribeOn closest to the source takes effect, so the request is subscribed on the
        // io scheduler, and observeOn moves results to the main thread.
        return ov.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private var lastClickTime: Long = 0
    /**
     * Rejects calls less than 800 ms after the last accepted one, without updating lastClickTime.
     * The first call always passes because the time starts at 0. For example, after an accept at
     * 1000, a call at 1500 is rejected and one at 1800 is accepted. operaterInt is set through
     * value, so calls must come from the main thread.
     */
    open fun onClickView(flag: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 800) {
            return false
        } else {
            ("----->" + (currentTime - lastClickTime)).logi<Application>()
            lastClickTime = currentTime
            when (flag) {
                -1 -> operaterInt.value = 258
                -2 -> operaterInt.value = 260
            }
            return true
        }
    }


    /**
     * 根据城市code获取该城市的车型计费规则
     */
    fun transitionCityCode(token: String,adCode: String): Observable<Results<pricingModelBean>> {
        return observe(service.getCityPricingModel(token, adCode))
    }

    fun getPageOtherVice(typeName: String): Observable<Results<WebViewBean>> {
        return observe(service.getAdPageByName(typeName))
    }

    //退出登录
    val logout: Observable<Results<WebViewBean>>
        get() {
            // Each read builds a new Observable, so every access makes its own request once
            // subscribed.
            return observe(service.getDeclareUrl())
        }

    fun certifyInfo(driveId: Long,token_type:String,access_token:String,flag: Int): Observable<Results<CertifyInfo>> {
        // The auth argument joins token type and token with one space, so Bearer and abc give
        // Bearer abc. The driver id is sent as its decimal string.
        return observe(service.getCertifyInfo(token_type + " " + access_token,driveId.toString() + "",flag))
    }

      //获取订单模式
    fun getOrderMode(token_type:String,access_token:String,userId:Int): Observable<Results<OrderModeBean>> {
        return observe(service.getOrderReceivingMode(token_type + " " + access_token,userId))
    }
}
