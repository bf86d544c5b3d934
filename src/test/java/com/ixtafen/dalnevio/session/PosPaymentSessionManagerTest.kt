/*
 * Runs a real PosPaymentSessionManager whose payment web service ends its HTTP chain in the `till`
 * interceptor, so every call is logged and answered here. Each test starts the session, changes
 * `tillState` between polls, and waits in `await` for requests or states to appear. The checks
 * compare the logged "METHOD path" strings with the session's and the check-in's states.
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
import app.injection.providers.PaymentOptions
import app.network.WebServiceConfig
import app.payment4.PaymentSessionController.SessionState
import com.google.gson.Gson
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.features.Feature
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.core.PaymentWebService
import core.serialization.CoreModule
import feature.access.FeatureAccess
import io.reactivex.Observable
import kotlinx.coroutines.flow.flowOf
import network2.ApiClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pos.checkin.logging.PaymentInfo
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pay-in-store session of a POS check-in against a till answered in the test (the payment web
 * service's client, with the program's interceptors, reaches no network): it polls the payment's
 * state and moves the session as the till reports, sends the chosen methods, and hands the flow back
 * to the check-in when the payment is completed (after showing it for 3 s) or cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PosPaymentSessionManagerTest {

    @Volatile private var tillState = "WaitingForConfirmation"
    /**
     * The interceptor appends from the call threads while the test thread reads, so the list must
     * tolerate that mix.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /**
     * It never calls chain.proceed, so no request leaves the process and every response is built
     * here.
     */
    private val till = Interceptor { chain ->
        val request = chain.request()
        requests += "${request.method} ${request.url.encodedPath}"
        // Only the state poll gets a body, for example {"state":"WaitingCapture"}. Other calls,
        // such as POST .../confirm, get an empty body with status 200.
        val body = if (request.url.encodedPath.endsWith("/state")) """{"state":"$tillState"}""" else ""
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private val json = CoreModule().createSerializer(emptySet())
    /**
     * Methods that return RemoteLog return the proxy itself, so chained calls keep working.
     * Primitive boolean methods return false because null cannot be unboxed, and all other methods
     * return null.
     */
    private val remoteLog: RemoteLog = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteLog::class.java)) { proxy, method, _ ->
        when (method.returnType) {
            RemoteLog::class.java -> proxy
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as RemoteLog
    /**
     * Every logger lookup yields the same silent proxy.
     */
    private val remoteLogger = RemoteLogger { remoteLog }

    /**
     * The base URL from observeProperty resolves paths such as /v1/payments/<id>/state against
     * till.test, a host the `till` interceptor answers for.
     */
    private val webService = PaymentWebService(
        object : UserPropertiesStore {
            override fun setUserId(id: String) = Unit
            override fun clearUser() = Unit
            override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.just(WebServiceConfig("https://till.test/"))
            // This emits nothing, so no user attributes ever reach the service.
            override fun observeAttributes(): Observable<Map<String, Any>> = Observable.never()
        },
        ApiClient(object : BaseAuthorizationInterceptor() {
            override fun applyAuthorization(config: WebServiceConfig) = Unit
            // The request passes through unchanged, so the logged path is the one the service
            // built.
            override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
        }, till, Gson(), json),
        RuntimeEnvironment.getApplication(),
        object : FeatureAccess {
            // With every feature disabled and readiness emitted once as true, feature checks never
            // hold a call back.
            override fun getStatus(feature: Feature) = Feature.Status.DISABLED
            override fun isReady() = flowOf(true)
        },
        json,
        RemoteLogInterceptorBuilder(remoteLogger, json),
    )

    /**
     * The check-in starts Active. A completed payment later moves it to Loading, and a cancelled
     * one moves it to Failed.
     */
    private val checkIn = CheckInStateStore().apply { setState(CheckInState.Active) }
    /**
     * This gets `noStores`, so any store lookup fails the test at once.
     */
    private val session = PosPaymentSessionManager(
        ActivityTracker(), webService, noStores(), checkIn,
        DialogManager(ActivityTracker(), OverlayQueue()), remoteLogger,
    )

    /**
     * Any method call throws, and an AssertionError passes through the proxy unwrapped.
     */
    private fun noStores(): StoresRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoresRepository::class.java)) { _, _, _ ->
        throw AssertionError("no store is looked up without a store id")
    } as StoresRepository

    /** Lets the web calls' threads and the main looper run until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        // 15 s bounds the wait. The condition is tested before each sleep, so a condition that
        // already holds returns without idling.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The message carries the session state and the requests seen so far, so a hang can be
            // diagnosed.
            check(System.currentTimeMillis() < end) { "timed out; state ${session.state}, requests $requests" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * 12 RON with payment id 1234567890123456. That id appears in every request path below.
     */
    private val payment = PaymentInfo(AmountModel("RON", 12f), 1234567890123456L, emptyList())

    @Test
    fun theTillMovesTheSessionAndACompletedPaymentGoesBackToTheCheckIn() {
        session.start(payment, null)
        assertEquals(SessionState.Waiting, session.state) // no store to look up: the options at once
        await { requests.isNotEmpty() }
        // The first call is the state poll for this payment.
        assertEquals("GET /v1/payments/1234567890123456/state", requests.first())

        // test() subscribes at once and records whether the Completable ends in completion or in
        // error.
        val confirm = session.openSession(PaymentOptions(listOf("card-1"))).test()
        // isTerminated covers error too, so assertComplete is what tells the two apart.
        await { confirm.isTerminated }
        confirm.assertComplete()
        assertTrue(requests.contains("POST /v1/payments/1234567890123456/confirm"))

        // The session only changes on its next poll that sees the new state.
        tillState = "WaitingCapture"
        await { session.state is SessionState.WaitingForCapture }
        tillState = "Captured"
        await { session.state is SessionState.Completed }
        // While Completed is on screen, the check-in has not moved yet.
        assertEquals(CheckInState.Active, checkIn.state)

        // The completed payment stays on screen for 3 s, then the session ends and the check-in goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(SessionState.Idle, session.state)
        assertEquals(CheckInState.Loading, checkIn.state)
    }

    @Test
    fun aCancelledPaymentFailsTheCheckIn() {
        session.start(payment, null)
        // "Canceled" is set after start, so the first or a later poll reports it.
        tillState = "Canceled"
        await { session.state == SessionState.Idle }
        assertEquals(CheckInState.Failed, checkIn.state)
    }
}
