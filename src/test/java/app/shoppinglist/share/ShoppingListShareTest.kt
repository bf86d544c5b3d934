/*
 * Builds ShoppingListShareState over a FakeDataSource that holds one shared list, a router whose
 * navigator records every target, the dialog screen's dialogs, and a tracking manager whose auth
 * proxy never emits. After activate and an idle of the screen, the test reads the share text, the
 * stop-share visibility and the subscriber count. It then requests the link and expects exactly
 * one IntentDestination carrying an ACTION_SEND intent.
 */
package app.shoppinglist.share

import android.app.Application
import android.content.Intent
import app.gifts.DialogScreen
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import app.navigation4.NavigationTarget
import app.providers.ClearShoppingListsUseCase
import app.providers.FakeDataSource
import app.providers.FetchShoppingListUseCase
import app.providers.GetShoppingListNameUseCase
import app.ui.text.Strings
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import shoppinglist.ShoppingListRouter

/**
 * The share screen's view model: it shows the active list's sharing state and hands the list's
 * link to the system share sheet.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListShareTest {

    /**
     * Robolectric's application, used for Strings and the tracking manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val screen = DialogScreen()
    /**
     * Every target the router's navigator receives, in order. The link request must add exactly
     * one.
     */
    private val targets = mutableListOf<NavigationTarget>()

    @Test
    fun showsTheSharedListAndSharesItsLink() {
        // The only list in the source, named "Party", with OWNER permissions and ShareType.SHARED;
        // both timestamps are EPOCH.
        val shared = ShoppingList(7, "Party", "", false, ShoppingListPermissions.OWNER, ShareType.SHARED, 4, 3,
            Instant.EPOCH, Instant.EPOCH)
        val source = FakeDataSource(listOf(shared))
        // Every AuthenticationManager call is answered with Observable.never, so nothing observed
        // through it ever emits.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        val router = ShoppingListRouter(object : Navigator {
            // Records the target and reports it handled, so the router treats the share as sent.
            override fun navigateTo(target: NavigationTarget): Boolean { targets += target; return true }
        })
        val viewModel = ShoppingListShareState(
            GetShoppingListNameUseCase(source), ClearShoppingListsUseCase(source), FetchShoppingListUseCase(source),
            router, screen.dialogs, Strings(app), TrackingManager(object : TrackingFilter {}, emptySet(), auth, app),
        )

        viewModel.activate()
        // The properties below are read only after the screen has idled following activate.
        screen.idle()

        assertTrue(viewModel.shareDetailsText.contains("Party"))
        assertTrue(viewModel.stopShareVisibility)
        assertTrue(viewModel.hasSubscribersCountText())

        viewModel.requestSharedLink()

        // single() fails unless exactly one target was sent, and the cast fails unless that target
        // is an IntentDestination.
        val intent = (targets.single() as IntentDestination).intent
        assertEquals(Intent.ACTION_SEND, intent.action)
        // Only the end of the shared text is checked, not the whole message.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("link"))
    }
}
