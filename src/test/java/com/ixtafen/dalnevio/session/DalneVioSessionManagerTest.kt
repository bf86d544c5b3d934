/*
 * Runs DalneVioSessionManager against a till answered in the test. The OkHttp interceptor `till`
 * replies to each request by its path and never reaches the network; tillState and checkInAnswer
 * choose its replies, and requests records each method and path. One ApiClient built on it backs
 * both DalneVioWebService and PaymentWebService. The manager writes its progress to `store` and
 * hands the payment to `controller`, and the tests wait on both through await. A test calls
 * checkIn first, then waits for the store before changing tillState or asserting.
 */
package com.ixtafen.dalnevio.session

import android.os.Looper
import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.core2.UserPropertiesStore
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.network.WebServiceConfig
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import com.google.gson.Gson
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.features.Feature
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.dalnevio.web.DalneVioWebService
import com.ixtafen.payment.data.core.PaymentWebService
import core.serialization.CoreModule
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.flowOf
import network2.ApiClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The POS check-in session against a till answered in the test: a checked-in member waits while the
 * till registers the purchase, and the payment starts when the till asks for confirmation; a till
 * that is not found closes the check-in without polling; the check-in's navigator moves on from the
 * start screen to the loading screen and the checked-in screen, and a closed check-in leaves them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DalneVioSessionManagerTest {

    /**
     * Volatile because the interceptor reads these on the thread making the call while the test
     * writes them.
     */
    @Volatile private var tillState = "WaitingAmount"
    @Volatile private var checkInAnswer = 200 to """{"paymentLocation":"till-7","storeId":"s1","messageTitle":"Hi","messageBody":"Pay"}"""
    /**
     * A copy-on-write list, so the interceptor can append while await and the assertion messages
     * iterate over it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /**
     * The interceptor builds the response itself. The state poll returns tillState with a payment
     * of 12.0 RON and id 42. Any other path, such as a payment call, gets WaitingForConfirmation.
     */
    private val till = Interceptor { chain ->
        val request = chain.request()
        val path = request.url.encodedPath
        requests += "${request.method} $path"
        val (code, body) = when (path) {
            "/v1/checkin" -> checkInAnswer
            "/v1/checkin/state" -> 200 to """{"state":"$tillState","paymentInfo":{"amountToPay":{"currency":"RON","value":12.0},"paymentId":42,"paymentMethods":[]}}"""
            else -> 200 to """{"state":"WaitingForConfirmation"}"""
        }
        // The message stays "OK" even for the 404; the code carries the result.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private val json = CoreModule().createSerializer(emptySet())
    /**
     * Calls that return RemoteLog return the proxy itself, so chained calls keep working; Boolean
     * calls answer false, and the rest answer null.
     */
    private val remoteLogger = RemoteLogger {
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteLog::class.java)) { proxy, method, _ ->
            when (method.returnType) { RemoteLog::class.java -> proxy; java.lang.Boolean.TYPE -> false; else -> null }
        } as RemoteLog
    }
    private val config = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        // Every service configuration resolves to this base URL, so every request lands on the
        // interceptor's paths.
        override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.just(WebServiceConfig("https://till.test/"))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.never()
    }
    /**
     * No authorization is added; each request passes on unchanged.
     */
    private val client = ApiClient(object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }, till, Gson(), json)
    private val features = object : FeatureAccess {
        override fun getStatus(feature: Feature) = Feature.Status.DISABLED
        override fun isReady() = flowOf(true)
    }
    private val context = RuntimeEnvironment.getApplication()
    private val logs = RemoteLogInterceptorBuilder(remoteLogger, json)
    private val dialogs = DialogManager(ActivityTracker(), OverlayQueue())
    private val store = CheckInStateStore()
    /**
     * The same controller is passed to the manager, so the tests can read the payment session it
     * starts.
     */
    private val controller = PaymentSessionController(remoteLogger, object : app.injection.providers.SessionStore { override fun onAction() = Unit })
    private val manager = DalneVioSessionManager(
        DalneVioWebService(config, client, context, features, json, logs), store, controller,
        {
            // Built only when the lambda is called. Every StoresRepository call answers with a
            // Single that fails with NoSuchElementException.
            PosPaymentSessionManager(
                ActivityTracker(), PaymentWebService(config, client, context, features, json, logs),
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoresRepository::class.java)) { _, _, _ -> Single.error<Any>(NoSuchElementException()) } as StoresRepository,
                store, dialogs, remoteLogger,
            )
        },
        dialogs,
    )

    /**
     * Polls the condition every 20 ms for up to 15 s. Idling the main looper each time runs the
     * work the manager posted to it. On timeout, check throws with the store's state and the
     * requests so far.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${store.state}, requests $requests" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theTillsConfirmationRequestStartsThePayment() {
        manager.checkIn(DalneVioCode("till-7"))
        await { store.state == CheckInState.Active }
        assertEquals("s1", manager.getCheckInState()!!.storeId)
        // The wait for one state poll shows that polling has begun; with WaitingAmount the store
        // stays Active.
        await { requests.count { it == "GET /v1/checkin/state" } >= 1 }
        assertEquals(CheckInState.Active, store.state) // the till has not asked yet

        // Switching the till's answer mid-polling moves the store to Ready and starts the payment
        // session.
        tillState = "WaitingMemberConfirmation"
        await { store.state == CheckInState.Ready }
        assertTrue(controller.isSessionActive)
        await { controller.getCurrentState() == SessionState.Waiting } // the till's payment: its options
    }

    @Test
    fun remoteLogsCarryTheCheckInWhileCheckedIn() {
        val logged = mutableMapOf<String, Any?>()
        // This proxy records each extraProperty key and value. Boolean calls answer whether that
        // key is already recorded, and every other call returns the proxy for chaining.
        val log = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteLog::class.java)) { proxy, method, args ->
            if (method.name == "extraProperty") logged[args[0] as String] = args[1]
            if (method.returnType == java.lang.Boolean.TYPE) logged.containsKey(args[0]) else proxy
        } as RemoteLog
        manager.onRemoteLog(log)
        // Before a check-in, the manager adds nothing to the log.
        assertTrue(logged.isEmpty()) // not checked in: nothing added
        manager.checkIn(DalneVioCode("till-7"))
        await { store.state == CheckInState.Active }
        manager.onRemoteLog(log)
        // Once checked in, the log holds a nested check_in map and a store_id entry.
        assertEquals(mapOf("check_in" to mapOf("session_state" to "CheckedIn", "location" to "till-7"), "store_id" to "s1"), logged)
    }

    @Test
    fun aTillThatIsNotFoundClosesTheCheckIn() {
        // A 404 PaymentLocationNotFound answer to the check-in should close it.
        checkInAnswer = 404 to """{"name":"PaymentLocationNotFound"}"""
        manager.checkIn(DalneVioCode("till-0"))
        await { store.state == CheckInState.Closed }
        assertNull(manager.getCheckInState())
        // Exact equality shows that the state was never polled after the failed check-in.
        assertEquals(listOf("POST /v1/checkin"), requests)
    }

    @Test
    fun aCheckInMovesOnThroughItsScreensAndAClosedOneLeavesThem() {
        var pops = 0
        val navigator = app.injection.DalneVioNavigator(store)
        // The first lambda counts pops and reports each one as handled; the others do nothing.
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.never() })
        val screens = mutableListOf<Int>()
        // Each direction's action id is recorded: Pending leads to toCheckInLoading, Active to
        // toCheckedIn, and Ready to toPaymentFeature.
        navigator.getDirections().subscribe { screens += it.actionId }
        store.setState(CheckInState.Pending)
        store.setState(CheckInState.Active)
        store.setState(CheckInState.Ready)
        assertEquals(listOf(ro.quarevio.store.R.id.toCheckInLoading, ro.quarevio.store.R.id.toCheckedIn, ro.quarevio.store.R.id.toPaymentFeature), screens)
        assertEquals(0, pops)
        // Closed causes one pop and no direction.
        store.setState(CheckInState.Closed)
        assertEquals(1, pops)
    }
}
