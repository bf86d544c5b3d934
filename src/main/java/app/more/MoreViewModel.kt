/*
 * Builds the entries of the more menu and routes each tap to a navigation direction. getMenuItems
 * joins a details section, whose payment-settings and shopping-list rows depend on feature checks,
 * with a contact section. Each row's click lambda calls a private method here that asks
 * AppNavigation for a direction and passes it to NavGraphHost. The store finder first loads chain
 * ids, marking progress while the load runs and showing an error dialog if it fails.
 */
package app.more

import app.arch.rx.GenericActionError
import app.di.providers.ChainIdsProvider
import app.di2.DialogManager
import app.injection.auth.PushTokenRegistrar
import app.menu.MenuHeader
import app.menu2.DiffItem
import app.moremenu.BaseMoreMenuViewModel
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.R
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.shoppinglist.domain.ShoppingListFeature
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ui.items.ActionItem
import ui.items.IdDiffItem

/**
 * authenticationManager, dialogManager and notificationTokenRegistrationManager are only forwarded
 * to the base class, so the dialogManager used in the error handler below must be a member
 * inherited from it.
 */
class MoreViewModel @Inject constructor(
        authenticationManager: AuthenticationManager,
        dialogManager: DialogManager,
        notificationTokenRegistrationManager: PushTokenRegistrar,
        private val getChainIdsUseCase: ChainIdsProvider,
        private val appDirectionsProvider: AppNavigation,
        private val appNavigator: NavGraphHost,
        private val featureManager: FeatureAccess
) : BaseMoreMenuViewModel(authenticationManager, dialogManager, notificationTokenRegistrationManager) {

    /**
     * Header 1 precedes the store-finder (id 3) and contact-us (id 4) rows; both rows are always
     * present.
     */
    private fun buildContactItems(): List<DiffItem> {
        return listOf(
                IdDiffItem(
                        MenuHeader(
                                1,
                                R.string.more_menu_category_contact
                        )
                ),

                ActionItem(
                        app.menu.MenuItem(
                                3,
                                R.drawable.ic_store_finder,
                                R.string.more_menu_item_find_store,
                                onClickListener = { loadChainsAndOpenStoreFinder() }
                        )
                ),

                ActionItem(
                        app.menu.MenuItem(
                                4,
                                R.drawable.ic_contact_us,
                                R.string.more_menu_item_contact_us,
                                onClickListener = { navigateToContactUs() }
                        )
                )
        )
    }

    private fun buildDetailItems(): List<DiffItem> {
        val options = mutableListOf<DiffItem>()
        options.add(
                IdDiffItem(
                        MenuHeader(
                                0,
                                R.string.more_menu_category_details
                        )
                )
        )
        // The profile and receipts rows are unconditional; the optional rows added below use ids 2
        // and 5.
        options.add(
                ActionItem(
                        app.menu.MenuItem(
                                0,
                                R.drawable.ic_profile,
                                R.string.more_menu_item_profile,
                                onClickListener = { navigateToProfile() }
                        )
                )
        )
        options.add(
                ActionItem(
                        app.menu.MenuItem(
                                1,
                                R.drawable.ic_receipts,
                                R.string.more_menu_item_receipts,
                                onClickListener = { navigateToReceipts() }
                        )
                )
        )
        // Feature availability is checked again on every build, so a change shows up the next time
        // getMenuItems runs.
        if (featureManager.isAvailable(PaymentSettingsFeature)) {
            options.add(
                    ActionItem(
                            app.menu.MenuItem(
                                    2,
                                    R.drawable.ic_payment_settings,
                                    R.string.more_menu_item_payment_settings,
                                    onClickListener = { navigateToPaymentSettings() }
                            )
                    )
            )
        }

        if (featureManager.isAvailable(ShoppingListFeature)) {
            options.add(
                ActionItem(
                    app.menu.MenuItem(
                        5,
                        R.drawable.ic_shopping_lists,
                        R.string.shopping_list_default_name,
                        onClickListener = { navigateToShoppingLists() }
                    )
                )
            )
        }

        return options
    }

    /**
     * Details come before contacts. With every feature available the list has eight entries:
     * header 0, profile, receipts, payment settings, shopping lists, header 1, store finder and
     * contact us. With both features off it has six.
     */
    override fun getMenuItems(): List<DiffItem> {
        val options = mutableListOf<DiffItem>()
        options.addAll(buildDetailItems())
        options.addAll(buildContactItems())
        return options
    }

    private fun loadChainsAndOpenStoreFinder() {
        // isInProgress is set when the request is subscribed and cleared in doFinally, so it drops
        // on success, failure or disposal alike.
        getChainIdsUseCase.getChainIds()
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { chainIds -> appNavigator.navigate(appDirectionsProvider.openStoreFinderByChains(chainIds)) },
                        { dialogManager.showError(GenericActionError).subscribe().disposeOnInactive() }
                )
                .disposeOnInactive()
    }

    private fun navigateToReceipts() {
        appNavigator.navigate(appDirectionsProvider.openReceipts())
    }

    private fun navigateToPaymentSettings() {
        appNavigator.navigate(appDirectionsProvider.openPayment())
    }

    /**
     * The profile entry opens the profile feature (the member profile web page).
     */
    private fun navigateToProfile() {
        appNavigator.navigate(appDirectionsProvider.openScanner())
    }

    private fun navigateToContactUs() {
        appNavigator.navigate(appDirectionsProvider.openContactUs())
    }

    private fun navigateToShoppingLists() {
        appNavigator.navigate(appDirectionsProvider.openShoppingList())
    }

    /**
     * Overrides the base class's logout-complete hook and navigates to the openTelleNia direction.
     */
    override fun onLogoutComplete(url: String?) {
        appNavigator.navigate(appDirectionsProvider.openTelleNia())
    }

    companion object
}
