/*
 * Drives the app's realtime services under Robolectric against in-process Backend and Realtime
 * servers. Setup starts the backend, points the host properties at it, logs in, stores a server
 * config with the socket address and registers navigators that only record calls. It then brings
 * up an activity, the location service and the socket service, and waits for the first heartbeat.
 * Tests push locations through fix(), poll with until() while idling the main looper, and read
 * what the server received from Realtime's shared collections or what the app broadcast. Teardown
 * destroys the socket service before shutting the backend down.
 */
package cn.seldenor.lpublic.other

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import app.common.base.navigation.MainNavigator
import app.common.base.navigation.OrderNavigator
import app.config.TripTimer
import app.constants.AppConstants
import app.driver.order.OrderViewModel
import app.locator.ServiceLocator
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.ServerConfig
import cn.seldenor.lpublic.data.entry.data.STSKeyBean
import cn.seldenor.mlogin.LoginMainActivity
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.security.Permission
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lib.common.core.utils.OSSFileUtils
import lib.common.core.utils.oss.OSSService
import testing.logIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowTextToSpeech
import server.Backend
import server.Realtime

/**
 * The realtime jobs through the app's services, with the backend stand-in: the driver
 * 1001 logged in, the socket's row 1314 stored as the settings would, and a screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    /**
     * A getter, so each use asks BaseApplication for its current instance instead of caching one
     * across tests.
     */
    private val app get() = BaseApplication.instance()
    private lateinit var token: String
    /**
     * Created in start(); tests reach its client and call onStartCommand and onDestroy on it
     * directly.
     */
    private lateinit var socket: WebSocketService
    /** What the order module and the home (not in the build) are asked to do: "start orderId mode" / "cancel orderId type flag". */
    private val orderCalls = mutableListOf<String>()

    @Before
    fun start() {
        val host = Backend.start()
        // Both are set before logging in and before any service is built, so anything reading
        // these properties afterwards gets the backend's address.
        System.setProperty("app.host", host)
        System.setProperty("app.apiHost", host)
        // An empty handler keeps RxJava from passing undeliverable errors to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { }
        token = logIn(host)
        // The insert runs on Dispatchers.IO while runBlocking holds setup until it completes, so
        // the socket service created below can find the row.
        runBlocking(Dispatchers.IO) {
            app.database().configDao().insert(ServerConfig(1314).apply { socketHost = "ws://127.0.0.1"; socketPort = ":${Realtime.port}" })
        }
        // Only startOrder and cancelOrder leave a trace, as strings in orderCalls; the class-name
        // methods return fixed names and showShiftTip does nothing.
        ServiceLocator.register(OrderNavigator::class.java, object : OrderNavigator {
            override fun scanClassName() = "scan"
            override fun orderClassName() = "order"
            override fun cancelClassName() = "cancel"
            override fun shiftClassName() = "shift"
            override fun cancelOrder(app: Application, orderId: Int, cancelType: Int, flag: Int) {
                orderCalls += "cancel $orderId $cancelType $flag"
            }
            override fun startOrder(app: Application, orderId: Int, type: Int, location: Location) {
                orderCalls += "start $orderId $type"
            }
            override fun showShiftTip(context: android.content.Context, orderId: Int, content: String, status: Int) {}
        })
        ServiceLocator.register(MainNavigator::class.java, object : MainNavigator {
            override fun open(a: Activity) {}
            override fun className() = "main"
            override fun callback() = null
        })
        // setup() creates, starts and resumes the activity, so a screen is in front before the
        // services start.
        Robolectric.buildActivity(Activity::class.java).setup()
        // The GPS provider is enabled before the location service is created, so locations
        // simulated later on that provider reach its listeners.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildService(LocationForegroundService::class.java).create()
        // startCommand(0, 1) passes flags 0 and start id 1; a later test starts the same instance
        // again with start id 2.
        socket = Robolectric.buildService(WebSocketService::class.java).create().startCommand(0, 1).get()
        // Setup blocks until Realtime holds a heartbeat entry for user 1001, so every test starts
        // with the socket connected.
        until { Realtime.heartbeats[1001L] }
    }

    @After
    fun stop() {
        // The socket service goes first so its client closes while the server is still there.
        socket.onDestroy()
        Backend.shutdown()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so posted
     * work runs. The probe runs under Realtime's lock because its collections are filled from
     * other threads. Returns the first non-null value, else fails with an AssertionError.
     */
    private fun <T : Any> until(what: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            synchronized(Realtime) { what() }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** A GPS fix, with what the location SDK's geocoding gives for it; 3 s apart, as the SDK asks for them. */
    private fun fix(lat: Double, lon: Double, adcode: String = "440305") {
        // Advancing the looper clock 3 s first spaces consecutive locations out, since
        // elapsedRealtimeNanos is read after the advance.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The geocoding fields ride in the extras; later tests read adcode, city and address
            // back from what the app stores or broadcasts.
            extras = Bundle().apply {
                putString("adcode", adcode)
                putString("city", "深圳市")
                putString("cityCode", "340")
                putString("address", "广东省深圳市南山区科技园")
            }
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // Idling afterwards delivers the simulated location to listeners running on the main
        // looper.
        ShadowLooper.idleMainLooper()
    }

    /**
     * All broadcasts the app has sent so far with this action, in sending order.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Test
    fun anOrderNearTheDriverOnLineReachesTheOrderModuleAndItsCancelIsAcknowledged() {
        // carStatus 1 is stored before the first location, so that location is uploaded, which the
        // single-position wait confirms.
        SpUtils.put(app, AppConstants.carStatus, 1)
        fix(22.5431, 114.0579)
        until { Realtime.positions.singleOrNull() }
        // The order lies close to the driver's location; the pool test hears the same two points
        // as 0.3 km apart.
        val order = Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站")
        until { orderCalls.singleOrNull() }
        // The pushed order reaches startOrder with type 1.
        assertEquals("start ${order.id} 1", orderCalls[0])
        // on the order the driver's positions carry it; with the passenger on board (as the trip screen tells), its price follows them
        app.sendBroadcast(Intent("userstatus.action").putExtra("BizStatus", 1).putExtra("OrderId", order.orderSn))
        // This location, sent after BizStatus 1, should carry the orderSn; the next one moves 0.01
        // degrees in both directions so the trip gains mileage.
        fix(22.5440, 114.0590)
        fix(22.5540, 114.0690)
        assertEquals(order.orderSn, until { Realtime.positions.getOrNull(1) }.orderId)
        val price = until { broadcasts("pricedetailed.action").lastOrNull() }
        // Expected price is 10 plus 2.5 per unit of mileage beyond 3, never below 10: mileage 5.2
        // gives 10 + 2.5 × 2.2 = 15.50. Locale.ROOT keeps the decimal separator a dot whatever the
        // default locale.
        assertEquals("%.2f".format(Locale.ROOT, 10 + 2.5 * maxOf(0.0, order.mileage - 3)), price.getStringExtra("price"))
        Realtime.cancelOrder(order.id)
        until { orderCalls.getOrNull(1) }
        // A server-side cancel reaches the order module with type 3 and flag 0, and the app
        // acknowledges the frame exactly once.
        assertEquals("cancel ${order.id} 3 0", orderCalls[1])
        assertEquals(1, Realtime.acks.size)
    }

    @Test
    fun anOrderPushedBeforeTheFirstFixOpensWhenPushedAgainAfterIt() {
        // The frame is fed straight into the client's onMessage, bypassing the network.
        val push = """{"pid":15,"id":1,"code":200,"data":{"ordersId":7,"orderSn":"S7"}}"""
        socket.client!!.onMessage(push)
        // Before any location the push must not start an order; the 300 ms sleep gives background
        // work time to act if it were going to.
        Thread.sleep(300)
        assertTrue(orderCalls.isEmpty())
        fix(22.5431, 114.0579)
        // The identical frame, now after a location, does start the order.
        socket.client!!.onMessage(push)
        assertEquals("start 7 1", until { orderCalls.singleOrNull() })
    }

    @Test
    fun positionsGoUpOnlyWhileOnLineFromTheFirstFixThenEverySecond() {
        // This first location arrives while carStatus is unset, so it is not uploaded.
        fix(22.5431, 114.0579)
        SpUtils.put(app, AppConstants.carStatus, 1)
        // Five locations 3 s apart at latitudes 22.5431 to 22.5471 in 0.001 steps; only the first,
        // third and fifth go up, skipping every other one.
        repeat(5) { fix(22.5431 + it * 0.001, 114.0579) }
        until { Realtime.positions.takeIf { it.size == 3 } }
        // The sleep leaves time for a fourth upload to show, which would make the three-element
        // comparison fail.
        Thread.sleep(300)
        // each upload is sent from its own coroutine: they may arrive in any order
        assertEquals(listOf(22.5431, 22.5451, 22.5471), Realtime.positions.map { Math.round(it.lat * 10000) / 10000.0 }.sorted())
        // Adcode 440305 is uploaded as region 440300, with its last two digits replaced by zeros.
        assertEquals("440300", Realtime.positions[0].regionCode)
    }

    @Test
    fun anAdcodeShorterThanFourIsNotStored() {
        fix(22.5431, 114.0579, adcode = "44")
        // With adcode "44" nothing is written under citycodenew, so the read falls back to its
        // default.
        assertEquals("", SpUtils.get(app, "citycodenew", ""))
    }

    @Test
    fun framesWithoutNumericPidIdAndCodeAreRefused() {
        SpUtils.put(app, AppConstants.carStatus, 1)
        fix(22.5431, 114.0579)
        // A frame missing pid throws NullPointerException and a non-numeric pid throws
        // NumberFormatException, both synchronously out of onMessage; neither frame reaches the
        // order navigator.
        assertThrows(NullPointerException::class.java) { socket.client!!.onMessage("""{"id":1,"code":200,"data":{"ordersId":7}}""") }
        assertThrows(NumberFormatException::class.java) { socket.client!!.onMessage("""{"pid":"x","id":1,"code":200}""") }
        ShadowLooper.idleMainLooper()
        assertTrue(orderCalls.isEmpty())
    }

    @Test
    fun aSecondStartClosesTheConnectionItReplaces() {
        val first = socket.client!!
        // Starting the service again builds a new client; the waits require that client to be open
        // and the one it replaced to be closed.
        socket.onStartCommand(null, 0, 2)
        until { socket.client?.takeIf { it !== first && it.isOpen } }
        until { first.takeIf { it.isClosed } }
    }

    @Test
    fun theSocketOpensAgainAfterItCloses() {
        // The server drops 1001's connection; a second heartbeat from that user shows the client
        // reconnected on its own.
        Realtime.disconnect(1001)
        until { Realtime.heartbeats[1001L]?.takeIf { it >= 2 } }
        assertTrue(socket.client!!.isOpen)
    }

    @Test
    fun aForcedLogoutClearsTheUsersAndOpensTheLogin() {
        // After the server's forced logout the app starts LoginMainActivity with flag 9 and
        // removes the stored user.
        Realtime.forceLogout(1001)
        val login = until { shadowOf(app).nextStartedActivity }
        assertEquals(LoginMainActivity::class.java.name, login.component!!.className)
        assertEquals(9, login.getIntExtra("flag", 0))
        // until() stops only on non-null, so an empty user query is turned into true.
        until { if (runBlocking(Dispatchers.IO) { app.database().userDao().queryLastUser() } == null) true else null }
    }

    /** The order pool's service, its speech engine up, with an order near the driver's fix and its polling started. */
    private fun startPool(): Pair<ServiceController<GlobOrderListService>, ShadowTextToSpeech> {
        // The service's onCreate builds a TextToSpeech; Robolectric's shadow reports nothing until
        // onInit is invoked with SUCCESS here.
        val pool = Robolectric.buildService(GlobOrderListService::class.java).create()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站")
        fix(22.5431, 114.0579)
        // The refresh broadcast carries period 15 and service type 4 and starts the polling that
        // the tests advance by 15 to 16 s.
        app.sendBroadcast(Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action")
            .putExtra("cn.seldenor.kuaichedaijia.driver.timer_period", 15L).putExtra("cn.seldenor.kuaichedaijia.driver.serviceType", 4))
        ShadowLooper.idleMainLooper()
        return pool to tts
    }

    @Test
    fun theOrderPoolIsSpokenWhileOnLine() {
        val (_, tts) = startPool()
        // A full period passes while carStatus is unset, and nothing is spoken.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        Thread.sleep(300)
        assertTrue(tts.spokenTextList.isEmpty())
        SpUtils.put(app, AppConstants.carStatus, 1)
        // Once carStatus is 1, the next period speaks the order once, with its start, end and
        // distance.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals("系统推荐实时单，从科技园，到深圳北站，距您0.3公里", until { tts.spokenTextList.singleOrNull() })
    }

    @Test
    fun theOrderPoolStopsWithItsService() {
        val (pool, tts) = startPool()
        SpUtils.put(app, AppConstants.carStatus, 1)
        // Destroying the service before a period elapses must stop the polling; the one-second
        // sleep lets any background request finish before the check.
        pool.destroy()
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        Thread.sleep(1000)
        assertTrue(tts.spokenTextList.isEmpty())
    }

    @Test
    fun recordingsGoToTheBucketAndTheirAddressesToTheOrder() {
        Robolectric.buildService(GlobOrderListService::class.java).create()
        val order = Realtime.createOrder(22.5450, 114.0600, "科技园", "深圳北站")
        // The recording sits in the audit directory under the order id; after the upload the
        // directory is expected to be gone.
        val dir = File(OSSFileUtils.auditPath(app) + order.id).apply { mkdirs() }
        File(dir, "trip.mp3").writeText("ID3 recording")
        // as the confirm-bill screen does before it asks for the upload
        var key: STSKeyBean? = null
        // The STS key comes from the backend through the view model; until() waits for the
        // asynchronous subscribe to fill it.
        OrderViewModel(app).getStsKey("Bearer", token).subscribe { key = it.data }
        OSSService.client().setStsKey(until { key })
        OSSService.client().setUploadPath("/substitute")
        // The broadcast names the order whose directory is uploaded.
        app.sendBroadcast(Intent("ali_oss_update_audio").putExtra("orderId", order.id))
        // The stored address is the endpoint, then /recordings, the upload path /substitute and
        // the file name.
        assertEquals("${key!!.endpoint}/recordings/substitute/trip.mp3", until { order.recordings })
        // 13 is the byte length of "ID3 recording", the content written above.
        assertEquals(13, Realtime.objects["/recordings/substitute/trip.mp3"])
        assertFalse(dir.exists())
    }

    @Test
    fun fixesAreBroadcastWithTheirAddressAndTheCityIsKept() {
        fix(22.5431, 114.0579)
        // One location gives exactly one broadcast. Coordinates, adcode and address pass through
        // unchanged, but city comes back as 深圳, the given 深圳市 without its last character, and that
        // shortened name is also stored under city.
        val location = broadcasts(LocationForegroundService.ACTION).single().getParcelableExtra<Location>("location")!!
        assertEquals(22.5431, location.latitude, 1e-9)
        assertEquals("440305", location.extras!!.getString("adcode"))
        assertEquals("深圳", location.extras!!.getString("city"))
        assertEquals("广东省深圳市南山区科技园", location.extras!!.getString("address"))
        assertEquals("深圳", SpUtils.get(app, "city", ""))
    }

    @Test
    fun theDestinationCountdownConfirmsOverTheSocket() {
        // The request sent carries uid 2, flag 1200 and serviceType 35 from these arguments.
        TripTimer.getInstance(app).startCountDown(2, 3, 1, 1200, 35)
        // One second in, nothing has been requested yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(broadcasts("request.action").isEmpty())
        // RxJava times the ticks after the first by the real clock: the third comes 3 s on the looper's
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("""{"uid":2,"serviceType":35,"flag":1200}""", until { Realtime.requests.singleOrNull() })
    }

    @Test
    fun anUncaughtCrashIsRecordedAndEndsTheProcess() {
        // Permits everything except System.exit, which becomes a SecurityException, so an exit
        // from the crash handling cannot stop the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The exception goes uncaught on a new thread, so the default uncaught-exception
            // handler deals with it; join waits up to 10 s.
            Thread { throw IllegalStateException("boom") }.apply { start() }.join(10_000)
        } finally {
            // Cleared in finally so later tests run without this manager.
            System.setSecurityManager(null)
        }
        // The crash is written to a file in filesDir starting with the exception's string form,
        // and the process is marked killed.
        assertTrue(File(app.filesDir, "seldenor_background_crash").readText().startsWith("java.lang.IllegalStateException: boom"))
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
