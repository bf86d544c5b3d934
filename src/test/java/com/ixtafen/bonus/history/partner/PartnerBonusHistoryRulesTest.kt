/*
 * Wires the real partner web service to a local HTTP server: the config store points every
 * property at the server's url, the authorization interceptor adds nothing, and feature access
 * reports a status other than AVAILABLE for every feature. The server records each request's path
 * and query and answers only the first cancelled page with one refund statement, every other query
 * with an empty list. The test activates the view model, polls the main looper until the
 * expandable toggle appears, then checks the requests, the empty waiting section, the toggle and
 * the navigation a row triggers.
 */
package com.ixtafen.bonus.history.partner

import android.os.Looper
import app.core2.UserPropertiesStore
import app.di.factories.BonusListViewModel
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.listing.ListItem
import app.listitems.ExpandableItem
import app.listitems.TextItem
import app.nav.transition.BonusNavigator
import app.network.WebServiceConfig
import app.session.MemberChecker
import app.session.UserSession
import app.ui.text.Strings
import bonus2.BonusDetailsFragmentArgs
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.auth.user.Role
import com.ixtafen.core.features.Feature
import com.ixtafen.bonus.data.coop.web.ZaldeRioWebService
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.sun.net.httpserver.HttpExchange
import core.serialization.CoreModule
import di.zalderio.ZaldeRioPresenter
import feature.access.FeatureAccess
import io.reactivex.Observable
import kotlinx.coroutines.flow.flowOf
import network2.ApiClient
import okhttp3.Interceptor
import org.junit.After
import org.junit.Before
import ro.quarevio.store.LocalServer
import shoppinglist.installTestRegion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The partner bonus history's rules over the member service (a local server): the waiting
 * statements first (an empty section says so), the cancelled ones paged behind a closed toggle that
 * opens them, and a row opening the bonus details as a partner item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PartnerBonusHistoryRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = object : LocalServer() {
        override fun answer(exchange: HttpExchange): String {
            val query = exchange.requestURI.query
            requests += "${exchange.requestURI.path}?$query"
            // Only the first cancelled page gets a statement; the waiting query and any later page
            // get an empty list, so the waiting section stays empty.
            return if ("state=Cancelled&page=1" in query)
                """{"list":[{"id":4,"title":"Shell refund","amount":{"currency":"RON","value":-3.0},
                "createdAt":"2026-11-02T09:00:00Z","type":"Refund","typeDisplayName":"Refund","state":"Cancelled",
                "stateDisplayName":"Cancelled","fromDisplayName":"Shell","toDisplayName":"You","detailsDisplayName":null,"receiptId":null}]}"""
            else """{"list":[]}"""
        }
    }

    /**
     * The server is stopped after each test.
     */
    @After
    fun stop() = server.stop()

    /** Statement dates are read in the region that the app's core component gives. */
    @Before
    fun region() = installTestRegion()

    private val config = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        // Every key answers the server's url, so all service calls go to the local server.
        override fun observeProperty(key: String): Observable<WebServiceConfig> =
            Observable.just(WebServiceConfig(server.url))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.never()
    }

    private val noMockData = object : FeatureAccess {
        // Takes the first status other than AVAILABLE, whatever order the enum declares.
        override fun getStatus(feature: Feature): Feature.Status = Feature.Status.values().first { it != Feature.Status.AVAILABLE }
        override fun isReady() = flowOf(true)
    }

    private val noAuthorization = object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        // Requests pass on unchanged, with no authorization added.
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request())
    }

    /**
     * Not initialised: the test only reads its directions.
     */
    private val navigator = BonusNavigator()

    private fun viewModel(): BonusListViewModel {
        val core = CoreModule()
        // The same CoreModule serializers go into both the ApiClient and the service.
        val json = core.createSerializer(setOf(core.createSerializerModule()))
        val gson = core.createGson(core.createTypeAdapters(), emptySet())
        val service = ZaldeRioWebService(app, config, ApiClient(noAuthorization, Interceptor { it.proceed(it.request()) }, gson, json),
            noMockData, gson, RemoteLogInterceptorBuilder(RemoteLogger { error("no remote log") }, json))
        // The session's member id "member-9" is the first segment of every request path.
        val session = UserSession().apply { set("member-9", Role.MEMBER) }
        return BonusListViewModel(DialogManager(ActivityTracker(), OverlayQueue()),
            ZaldeRioPresenter(service, MemberChecker(session), session), navigator, Strings(app))
    }

    /**
     * Up to 200 rounds of idling the looper and sleeping 20 ms, then one last check; a false
     * result lets the assertion print the recorded requests.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun waitingFirstThenTheCancelledBehindTheirToggleAndRowsOpenPartnerDetails() {
        val viewModel = viewModel()
        viewModel.activate()
        assertTrue("requests: ${server.requests}", until { viewModel.allItems.any { it is ExpandableItem } })

        // The two requests can arrive in either order; sorting puts Cancelled before Waiting, and
        // reversing gives Waiting first, so the check does not depend on arrival order.
        assertEquals(listOf("/member-9/partner/bonus?state=Waiting&page=1&pageSize=20",
            "/member-9/partner/bonus?state=Cancelled&page=1&pageSize=20"), server.requests.sorted().reversed())
        // No waiting statement: the section says so; the cancelled page waits behind the closed toggle.
        val closed = viewModel.allItems
        assertEquals(app.getString(ro.quarevio.store.R.string.bonus_history_no_items), (closed[0] as TextItem).text)
        val toggle = closed[1] as ExpandableItem
        // Only the empty-section text and the toggle: the cancelled row stays hidden while the
        // toggle is closed.
        assertEquals(2, closed.size)
        assertEquals(ro.quarevio.store.R.string.bonus_history_show_cancelled, toggle.getExpandedLayoutId())

        // Opening the toggle switches its label and adds the cancelled row to allItems.
        toggle.toggle()
        assertEquals(ro.quarevio.store.R.string.bonus_history_hide_cancelled, toggle.getExpandedLayoutId())
        val row = viewModel.allItems.filterIsInstance<ListItem>().single()
        assertEquals("Shell refund", row.title)
        assertFalse(viewModel.isInProgress)

        // Subscribed just before the click so the single recorded direction is the row's.
        val sent = navigator.getDirections().test()
        row.reload()
        // A partner row carries its id under the partner key, with -1 for the account and
        // transaction ids.
        assertEquals(BonusDetailsFragmentArgs(accountItemId = -1, partnerItemId = 4, transactionId = -1),
            BonusDetailsFragmentArgs.fromBundle(sent.values().single().arguments))
    }
}
