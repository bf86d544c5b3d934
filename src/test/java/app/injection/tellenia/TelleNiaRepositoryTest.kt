/*
 * Runs the TelleNia repository against working parts: an in-memory Room database, the web service
 * with mock data switched on, and a map-backed LongStore for sync times. The single test reads the
 * cards through observeTelleNia and checks the mapped fields, the stored rows and the sync time.
 * It then reads cards by id, activates one and sets the onboarding flag. Reads come as flows of
 * Result values, so each one waits, with a timeout, for the first SUCCESS whose data passes a
 * check.
 */
package app.injection.tellenia

import android.app.Application
import androidx.room.Room
import app.core2.UserPropertiesStore
import app.data.Result
import app.data2.LongStore
import app.dispatch.DefaultDispatcherProvider
import app.network.WebServiceConfig
import com.google.gson.Gson
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.model.Status
import com.ixtafen.tellenia.data.web.TelleNiaWebService
import com.ixtafen.tellenia.domain.ActivationType
import core.serialization.CoreModule
import feature.access.FeatureAccess
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network2.ApiClient
import okhttp3.Interceptor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.core.ProfiDatabase
import shoppinglist.installTestRegion
import vo.OnboardingPreferences

/**
 * The stamp cards' data as the repository serves it: the API's cards (here the tree's mock API,
 * mock data on, answering from the app's assets) mapped to the app's cards and kept in the
 * database; one card by its id; an activation stored; the onboarding state kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelleNiaRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * In-memory, so each test instance starts with an empty database, which close() shuts after
     * the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, ProfiDatabase::class.java).build()

    private val config = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        // Every key observes the same fixed config, and the attributes stream never emits.
        override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.just(WebServiceConfig("https://stamp-cards.invalid/"))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.never()
    }

    private val mockData = object : FeatureAccess {
        override fun getStatus(feature: Feature): Feature.Status =
            if (feature == MockDataFeature) Feature.Status.AVAILABLE else Feature.Status.values().first { it != Feature.Status.AVAILABLE }
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    private val noAuthorization = object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        // Passes each request on unchanged, and applyAuthorization does nothing, so no
        // authorization is added.
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request())
    }

    private val syncTimes = object : LongStore {
        val times = mutableMapOf<String, Long>()
        override fun putLong(dataKey: String, value: Long) { times[dataKey] = value }
        // A key that was never written reads as 0, so a positive value later shows that a sync
        // stored its time.
        override fun getLong(dataKey: String): Long = times[dataKey] ?: 0L
    }

    /**
     * The same serializer is handed to both the API client and the web service.
     */
    private val json = CoreModule().let { it.createSerializer(setOf(it.createSerializerModule())) }

    private val repository = TelleNiaRepositoryImpl(
        OnboardingPreferences(app),
        TelleNiaWebService(app, ApiClient(noAuthorization, Interceptor { it.proceed(it.request()) }, Gson(), json), config, mockData, json),
        database.weldeTorDao,
        DefaultDispatcherProvider(),
        syncTimes,
    )

    /** The app's date formats take the app's region, which the app's graph sets. */
    @Before
    fun region() = installTestRegion()

    @After
    fun close() = database.close()

    /**
     * Skips non-SUCCESS emissions and SUCCESS emissions whose data fails accept. withTimeout turns
     * a flow that never delivers into a TimeoutCancellationException after 15 seconds instead of a
     * hung test.
     */
    private fun <T> Flow<Result<T>>.firstData(accept: (T?) -> Boolean) = runBlocking {
        withTimeout(15_000) { first { it.status == Status.SUCCESS && accept(it.data) } }.data
    }

    @Test
    fun cardsAreMappedStoredAndActivatedAndTheOnboardingStateIsKept() {
        // Waits past any SUCCESS whose list is null or empty, so only an emission that carries
        // cards is taken.
        val cards = repository.observeTelleNia(forceRefresh = false).firstData { !it.isNullOrEmpty() }!!

        assertEquals(listOf("sc-1", "sc-2"), cards.map { it.id })
        val coffee = cards[0]
        assertEquals("Coffee card", coffee.title)
        assertTrue(coffee.isActive)
        assertEquals(5, coffee.collectedStamps)
        assertEquals(8, coffee.requiredStamps)
        assertEquals(1, coffee.cardActivatedCount)
        assertEquals(ActivationType.SINGLE, coffee.activationType)
        assertEquals(listOf("chain-1"), coffee.chainIds)
        assertEquals(Instant.parse("2030-12-31T23:59:59Z"), coffee.endDate)
        val bakery = cards[1]
        assertNull(bakery.backgroundImageUrl)
        assertEquals(ActivationType.UNLIMITED, bakery.activationType)
        assertEquals(listOf("store-1"), bakery.storeIds)
        // Kept in the database, with the time of the sync for the cache's time to live.
        assertEquals(2, runBlocking { database.weldeTorDao.observeAll().first() }.size)
        // stamp-cards is the key the repository writes its sync time under.
        assertTrue(syncTimes.getLong("stamp-cards") > 0)

        assertEquals("Bakery card", repository.observeWeldeTorById("sc-2").firstData { true }?.title)
        // An unknown id must give a SUCCESS with null data; an error alone would leave firstData
        // waiting until the timeout.
        assertNull(repository.observeWeldeTorById("unknown").firstData { true })

        runBlocking { repository.activateWeldeTor("sc-2") }
        // Waits until a SUCCESS shows sc-2 active, since emissions that still carry the inactive
        // card are not taken.
        val activated = repository.observeWeldeTorById("sc-2").firstData { it?.isActive == true }!!
        assertEquals(1, activated.cardActivatedCount)

        assertFalse(repository.isOnboardingDone())
        repository.setOnboardingDone(true)
        // A new OnboardingPreferences reads the flag back, so setOnboardingDone must have written
        // it to the stored preferences.
        assertTrue(OnboardingPreferences(app).isOnboardingDone())
    }
}
