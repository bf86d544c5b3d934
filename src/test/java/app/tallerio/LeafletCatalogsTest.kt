/*
 * Builds the real catalog chain (ChainCatalogsUseCase over GetLeafletCatalogsUseCase,
 * NorveRaLeafletRepository and NorveRaWebService) on an ApiServiceBuilder whose extra interceptor
 * answers every call in memory. That interceptor records each request's path, dealer query and
 * host into lists that the tests assert on. The failing flag switches its answer to a 500.
 * useCase() builds a fresh chain on each call from a configuration stub: its attributes carry the
 * chain-to-dealer map, and its property stream either gives an endpoint or errors. The overview
 * test drives TallerioOverviewViewModel through activate and a looper-idling loop before reading
 * its items.
 */
package app.tallerio

import android.app.Application
import android.os.Looper
import androidx.navigation.NavDirections
import app.core2.UserPropertiesStore
import app.di.core.ChainCatalogsUseCase
import app.di.core.GetLeafletCatalogsUseCase
import app.di.providers.Coordinates
import app.di.providers.SortedChainsProvider
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.gifts.DialogScreen
import app.injection.norvera.NorveRaLeafletRepository
import app.jalsaria.LeafletResourceIds
import app.nav.transitions.CatalogNavViewModel
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.ui.text.Strings
import com.ixtafen.stores.domain.Chain
import com.ixtafen.tallerio.data.web.NorveRaWebService
import core.serialization.CoreComponent
import core.serialization.CoreModule
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.json.Json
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
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime

/**
 * The leaflets overview's catalogs over the real leaflet service client (its last hop answered in
 * memory): the chains' dealers come from the app configuration, catalogs are grouped by chain in
 * rank order with the valid ones first, chains without a dealer or catalogs are left out, and no
 * dealers means no request. The view model lists the groups, a tap opens the leaflet, and a failed
 * load shows the error dialog and stays loadable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeafletCatalogsTest {

    /**
     * Each served request as its encoded path plus the dealer_ids query. The tests count these
     * entries to prove that an empty dealer map sends nothing.
     */
    private val requests = mutableListOf<String>()
    /**
     * Host of each served request, which shows whether the service used the configured endpoint or
     * its own base address.
     */
    private val hosts = mutableListOf<String>()
    /**
     * When set, the fake server answers 500 with an empty JSON object. It also ends the waiting
     * loop in loaded() early, because a failed load leaves shouldLoad() true.
     */
    private var failing = false
    /**
     * Nanoseconds are dropped so the timestamps written into the JSON carry no fractional seconds.
     */
    private val now = LocalDateTime.now().withNano(0)

    /**
     * One catalog as JSON. Every catalog runs until five days from now, so the from argument alone
     * decides whether it is already valid (past) or only upcoming (future).
     */
    private fun catalog(id: String, dealer: String, from: LocalDateTime) =
        """{"id":"$id","dealer_id":"$dealer","run_from":"$from","run_till":"${now.plusDays(5)}","images":{"view":"https://img/$id.png"},"label":null}"""

    /**
     * Plays the catalogs server. It never calls proceed, so each response is built here from the
     * request alone, and the network is never reached.
     */
    private val catalogsServer = Interceptor { chain ->
        val request = chain.request()
        hosts += request.url.host
        requests += "${request.url.encodedPath}?dealer_ids=${request.url.queryParameter("dealer_ids")}"
        // The same three catalogs every time: 'later' (from tomorrow) and 'now' (from yesterday)
        // for dealer d1, and 'other' for d2. 'later' comes first so the test can show that valid
        // catalogs are moved ahead within a group.
        val body = "[${catalog("later", "d1", now.plusDays(1))},${catalog("now", "d1", now.minusDays(1))},${catalog("other", "d2", now.minusDays(1))}]"
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (failing) 500 else 200).message("")
            .body((if (failing) "{}" else body).toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * Gson built by CoreModule with its own type adapters; it is passed to the builder alongside
     * kotlinx Json.
     */
    private val gson = CoreModule().run { createGson(createTypeAdapters(), emptySet()) }
    /**
     * The base interceptor only passes the request on. Overriding getExtraInterceptor puts
     * catalogsServer into the client, where it ends each call.
     */
    private val builder = object : ApiServiceBuilder(Interceptor { it.proceed(it.request()) }, gson, Json) {
        override fun getExtraInterceptor() = catalogsServer
    }

    /**
     * Listed out of rank order so the rank sort is visible. c3's dealer d3 gets no catalogs in the
     * response, and c4 has no dealer, so neither chain appears in the groups.
     */
    private val chains = listOf(
        Chain("c2", "Second", rank = 2), Chain("c1", "First", rank = 1), Chain("c3", "Third", rank = 3), Chain("c4", "Fourth", rank = 4),
    )
    /**
     * Only getChains is reached by these tests; the other members throw if called.
     */
    private val stores = object : StoresRepository {
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = error("unused")
        override fun getChains(): Single<List<Chain>> = Single.just(chains)
        override fun getChain(chainId: String): Single<Chain> = error("unused")
        override fun getStore(storeId: String): Single<Store> = error("unused")
    }

    private fun useCase(attributes: Map<String, Any>, hasEndpoint: Boolean = true) = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        // As the app's configuration does, a key that it does not name ends the stream with an error.
        override fun observeProperty(key: String): Observable<WebServiceConfig> =
            if (hasEndpoint) Observable.just(WebServiceConfig("https://$key.example/")) else Observable.error(NullPointerException(key))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(attributes)
    }.let { config ->
        ChainCatalogsUseCase(GetLeafletCatalogsUseCase(NorveRaLeafletRepository(NorveRaWebService(builder, config))), SortedChainsProvider(stores), config)
    }

    /**
     * Under the use case's own key, c1 maps to d1, c2 to d2 and c3 to d3; c4 gets no dealer.
     */
    private val dealers = mapOf(ChainCatalogsUseCase.DEALERS_KEY to mapOf("c1" to "d1", "c2" to "d2", "c3" to "d3"))

    @Test
    fun catalogsAreGroupedByTheChainsDealers() {
        // Invoking the use case gives a Single; blockingGet waits for the in-memory answer.
        val groups = useCase(dealers)().blockingGet()

        // A single request carries all three dealers, joined by commas.
        assertEquals(listOf("/v2/catalogs?dealer_ids=d1,d2,d3"), requests)
        assertEquals(listOf("leaflets.example"), hosts)
        // c1 (rank 1) comes before c2 (rank 2) although c2 is listed first in chains.
        assertEquals(listOf("c1", "c2"), groups.map { it.chain.id })
        // 'now' started yesterday, so it counts as valid and moves ahead of 'later', which starts
        // tomorrow, although the server sent 'later' first.
        assertEquals(listOf("now", "later"), groups[0].leafletCatalogs.map { it.id })
        assertEquals(listOf("other"), groups[1].leafletCatalogs.map { it.id })

        // With no dealers the result is empty, and the request count stays at one, so no call was
        // made.
        assertEquals(emptyList<Any>(), useCase(emptyMap())().blockingGet())
        assertEquals(1, requests.size)
    }

    @Test
    fun withoutALeafletsEndpointTheServiceKeepsItsOwnAddress() {
        // When the endpoint property errors, the catalogs still load, and the request goes to the
        // service's default base address.
        assertEquals(listOf("c1", "c2"), useCase(dealers, hasEndpoint = false)().blockingGet().map { it.chain.id })
        assertEquals(listOf("api.etilbudsavis.dk"), hosts)
    }

    /**
     * Activates the view model and idles the main looper until loading settles. The loop stops
     * after ten seconds at most, so a stuck load cannot hang the test.
     */
    private fun TallerioOverviewViewModel.loaded() = apply {
        activate()
        val until = System.currentTimeMillis() + 10_000
        // While failing is set, shouldLoad() stays true after the error, so only isInProgress
        // keeps the loop going.
        do { shadowOf(Looper.getMainLooper()).idle() } while ((isInProgress || shouldLoad() && !failing) && System.currentTimeMillis() < until)
    }

    @Test
    fun theOverviewListsTheGroupsOpensALeafletAndShowsALoadError() {
        val screen = DialogScreen()
        val navigator = CatalogNavViewModel()
        // Collects every navigation the shared navigator emits.
        val opened = mutableListOf<NavDirections>().also { list -> navigator.getDirections().subscribe { list += it } }
        val strings = Strings(RuntimeEnvironment.getApplication())

        val overview = TallerioOverviewViewModel(screen.dialogs, useCase(dealers), navigator, strings).loaded()
        val groups = overview.items.map { it as ChainGroup }
        assertEquals(listOf("c1", "c2"), groups.map { it.getChain().id })
        // c2's group holds one leaflet, 'other', and tapping it opens that leaflet.
        groups[1].getItems().single().onClick()
        assertEquals(LeafletResourceIds.leafletFooterId, opened.single().actionId)
        assertEquals("other", opened.single().arguments.getString("catalogId"))

        failing = true
        // The error dialog's texts come from the core component's strings (the app's graph sets it at start).
        CoreComponent.init(java.lang.reflect.Proxy.newProxyInstance(CoreComponent::class.java.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getStringResources") strings else throw UnsupportedOperationException(method.name)
        } as CoreComponent)
        // A new view model and a new use case, so the load runs again, this time against the
        // failing server.
        val failed = TallerioOverviewViewModel(screen.dialogs, useCase(dealers), navigator, strings).loaded()
        screen.idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // After the error the view model still asks to load, so a later activation can retry.
        assertTrue(failed.shouldLoad())
    }
}
