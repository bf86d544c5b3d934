package callbacks

import android.os.Bundle
import app.navigation.FeatureRoutes
import app.navigation3.ExtendedNavDirectionsArgs
import app.navigation3.withArgs
import auth.AuthCallbacks
import auth.AuthDependencies
import bonus.BonusStatementItem
import app.di2.DialogManager
import app.navigation.showTelleNiaOnboarding
import com.ixtafen.tellenia.domain.TelleNiaFeature
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import providers.ReceiptScreens
import ro.quarevio.store.R
import ui.widgets2.WizardResult

/**
 * The app's implementation of the callbacks that features hand back to it.
 */
class FeatureCallbacks @Inject constructor(
    private val navGraphHost: Provider<NavGraphHost>,
    private val dialogManager: DialogManager,
    private val featureAccess: FeatureAccess,
    private val appNavigation: AppNavigation,
) : AuthCallbacks, app.vouchers.feature.FeatureCallbacks, app.res.FeatureCallbacks, segmentation.FeatureCallbacks,
    app.contactus.FeatureCallbacks, app.tellenia.nav.TelleNiaSource, bonusfeature.FeatureCallbacks, holder.RewardCouponGateway {

    /**
     * Vouchers are the signed-in member's: while nobody is signed in (no authenticated graph),
     * the voucher screens may not activate or deactivate one.
     */
    override fun isActivationBlocked(): Boolean = AuthDependencies.get() == null

    /**
     * A payment of the bonus history opens its receipt in the receipts feature, started for a
     * result: a receipt that cannot be shown comes back as an error result (getResultBundle).
     * A payment without a receipt has nothing to open.
     */
    override fun onPaymentItemClicked(item: BonusStatementItem): Completable = Completable.fromAction {
        item.receiptId?.let { receiptId ->
            navGraphHost.get().navigate(
                FeatureRoutes.receiptsFeature().withArgs(ReceiptScreens.receiptScreen(receiptId, startForResult = true))
            )
        }
    }

    override fun getResultBundle(): Bundle? = navGraphHost.get().getResult(RECEIPT_RESULT_KEY)

    /** The bonus overviews' help: the bonus feature's help screen, the progress info. */
    override fun isHelpEnabled(): Boolean = true

    override fun onHelpClick(): Completable = Completable.fromAction {
        navGraphHost.get().navigate(
            FeatureRoutes.bonusFeature().withArgs(ExtendedNavDirectionsArgs(startDestination = R.id.bonusProgressInfoScreen))
        )
    }

    /** A bonus benefit is a voucher: the vouchers feature opened on its details. */
    override fun onBenefitClick(id: Long) {
        navGraphHost.get().navigate(
            FeatureRoutes.vouchersFeature().withArgs(
                ExtendedNavDirectionsArgs(args = Bundle().apply { putLong("id", id) }, startDestination = R.id.voucherDetailsScreen)
            )
        )
    }

    /**
     * The contact us feature, and a game that is lost (holder.RewardCouponGateway), are dismissed
     * by going back from them in the dashboard.
     */
    override fun dismiss() {
        navGraphHost.get().onBackStackPopTriggered()
    }

    /** The stamp cards' onboarding: the stamp card wizard (app.navigation.OnboardingDialogs). */
    override suspend fun loadTelleNia(): WizardResult = dialogManager.showTelleNiaOnboarding()

    /** Whether the stamp cards feature is on. */
    override fun hasTelleNia(): Boolean = featureAccess.isAvailable(TelleNiaFeature)

    /** Games offer no help page: nothing in the program has one for a game. */
    override fun isAvailable(): Boolean = false

    override fun observeRedemption(): Completable = Completable.complete()

    /**
     * A won game's reward is a ticket: the offers feature opens on the ticket's selection (as the
     * home's rewards blob does for a ticket the member holds).
     */
    override fun redeem(rewardId: String, ticketId: String): Disposable = Completable.fromAction {
        navGraphHost.get().navigate(appNavigation.openTicketSelection(ticketId))
    }.subscribe()

    private companion object {
        /** The key the receipt details screen leaves its result under (ReceiptDetailsViewModel). */
        const val RECEIPT_RESULT_KEY = "Receipts.KEY_RECEIPT_DETAILS_RESULT"
    }

    /**
     * The freemium bonus overview's device binding, once the member confirms it: the tree has no
     * device binding flow (no screen, route or activity of it in any part), so nothing is started.
     */
    override fun startDeviceBinding() = Unit

    /** The freemium bonus overview needs no device binding: nothing further to do. */
    override fun onDeviceBindingNotRequired() = Unit
}
