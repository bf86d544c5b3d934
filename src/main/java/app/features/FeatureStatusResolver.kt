/*
 * Answers feature-status queries from a fixed table, with no remote lookup. Some statuses depend
 * on AppInfo build flags, and ReceiptsBlobFeature is derived by querying the table again for
 * TelleNiaFeature. Readiness is reported at once, and no feature carries configuration.
 */
package app.features

import javax.inject.Inject
import app.core2.AppInfo
import com.ixtafen.bonus.BonusProgressViewFeature
import com.ixtafen.bonus.BonusSegmentationFeature
import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.notifications.SandboxNotificationsFeature
import com.ixtafen.games.GamesFeature
import com.ixtafen.tallerio.domain.TallerioFeature
import com.ixtafen.scanner.MockScannerFeature
import com.ixtafen.shoppinglist.domain.ShoppingListFeature
import com.ixtafen.tellenia.domain.TelleNiaFeature
import com.ixtafen.vouchers.domain.VouchersFeature
import features.FeatureStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ro.quarevio.store.CustomerFeedbackFeature
import ro.quarevio.store.NotificationsFeature
import ro.quarevio.store.OffersFeature
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.PreferredStoreOffersFeature
import ro.quarevio.store.ReceiptsBlobFeature
import ro.quarevio.store.TicketSelectionFeature
import com.ixtafen.biometric.domain.BiometricPinFeature
import com.ixtafen.devicebinding.domain.DeviceBindingRequiredFeature
import com.ixtafen.payment.data.ExternalPaymentFeature
import com.ixtafen.payment.data.MobilePayFeature

class FeatureStatusResolver @Inject constructor() : FeatureStore {
    override fun getStatus(feature: Feature): Feature.Status? {
        // when matches the feature objects by equality. For example, on a non-staging build
        // TelleNiaFeature resolves to AVAILABLE, so the nested lookup makes ReceiptsBlobFeature
        // HIDDEN. On staging both results flip.
        return when(feature) {
            BonusProgressViewFeature -> Feature.Status.HIDDEN
            BonusSegmentationFeature -> Feature.Status.HIDDEN

            // The features guarded by AppInfo.isNotStaging become HIDDEN on staging builds and
            // AVAILABLE on all others.
            CustomerFeedbackFeature ->
                if (AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            GamesFeature -> Feature.Status.AVAILABLE
            TallerioFeature -> Feature.Status.AVAILABLE
            MockDataFeature -> Feature.Status.HIDDEN
            MockScannerFeature ->
                if(AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            NotificationsFeature -> Feature.Status.AVAILABLE
            OffersFeature -> Feature.Status.AVAILABLE
            PaymentSettingsFeature -> Feature.Status.HIDDEN
            PreferredStoreOffersFeature ->
                if (AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            // The receipts blob is only offered while stamp cards are hidden
            ReceiptsBlobFeature ->
                if (getStatus(TelleNiaFeature) == Feature.Status.HIDDEN) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            // Sandbox notifications depend only on whether the build is debuggable, not on
            // staging.
            SandboxNotificationsFeature -> when {
                AppInfo.isDebuggable -> Feature.Status.AVAILABLE
                else -> Feature.Status.HIDDEN
            }
            ShoppingListFeature ->
                if (AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            TelleNiaFeature ->
                if (AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            TicketSelectionFeature ->
                if (AppInfo.isNotStaging) Feature.Status.AVAILABLE else Feature.Status.HIDDEN
            VouchersFeature -> Feature.Status.AVAILABLE
            // Payment settings' overview reads these (app.payment.CreditCardPresenter): cards are managed
            // (the card screen is in); MobilePay, biometric PIN and required device binding have no
            // flow or remote configuration in the build.
            ExternalPaymentFeature -> Feature.Status.AVAILABLE
            MobilePayFeature -> Feature.Status.HIDDEN
            BiometricPinFeature -> Feature.Status.HIDDEN
            DeviceBindingRequiredFeature -> Feature.Status.HIDDEN
            else -> null
        }
    }

    /**
     * The statuses need no loading, so readiness is a single emission of true.
     */
    override fun isReady(): Flow<Boolean> {
        return flowOf(true)
    }

    /**
     * No feature carries configuration, so callers always get null here.
     */
    override fun getConfig(feature: Feature): Map<String, Any>? = null

}
