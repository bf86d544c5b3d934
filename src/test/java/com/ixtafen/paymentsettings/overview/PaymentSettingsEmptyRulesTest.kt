/*
 * Opens payment settings' overview through its feature route while the card service returns an
 * empty list, then checks the screen's texts. Because loading is asynchronous, the test polls
 * until the add-card text appears before reading the rest.
 */
package com.ixtafen.paymentsettings.overview

import androidx.navigation.fragment.NavHostFragment
import app.navigation.FeatureRoutes
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * The overview's empty state: with no saved card, it shows the empty-list title and the add-card
 * row, and no card to change or remove.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OverviewServer.App::class)
class PaymentSettingsEmptyRulesTest {

    @Test
    fun withoutASavedCardTheOverviewOffersToAddOne() {
        // Set before the overview is opened, so the card request made when the screen loads gets
        // an empty list.
        OverviewServer.cards = "[]"
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Navigates by the feature route, skipping the more menu used in the route test.
        dashboard.navGraphHost.navigate(FeatureRoutes.paymentSettingsFeature())
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.paymentSettingsScreen })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment
        val addCard = app.getString(R.string.payment_settings_add_card)

        // Each poll runs pending data bindings first, so the views reflect the view model's latest
        // state before their texts are read.
        assertTrue("texts: ${SignedInScreens.texts(screen.view)}",
            until { screen.binding.executePendingBindings(); SignedInScreens.texts(screen.view).contains(addCard) })
        val texts = SignedInScreens.texts(screen.view)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.payment_settings_empty_title)))
        // With no card, the change-card title must not appear.
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.change_card_title)))
    }
}
