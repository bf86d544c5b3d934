/*
 * Holds payment settings as properties stored in the shared-preferences file
 * "preferences.payment", each under its own key with a default. The external method id falls back
 * to "-" rather than null. MobilePay defaults to not preselected but accepted. As a Cleanable, its
 * onDestroy calls the store's clear().
 */
package app.injection.providers

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import app.store.contract.Cleanable

class AppPreferences @Inject constructor(context: Context) : PreferenceStore(context.getSharedPrefs("preferences.payment")), Cleanable {
    var selectedExternalPaymentMethodId: String by nonNullStringPreference("selected_external_payment_method_id", "-")

    var isMobilePaySelectedByDefault: Boolean by booleanPreference("mobilepay_preselected", false)

    var isMobilePayPaymentAccepted: Boolean by booleanPreference("mobilepay_accepted", true)

    var creditCardDisclaimerTimestamp: Long by longPreference(
        key = "credit_card_disclaimer_timestamp",
        defaultValue = 0L,
    )

    var creditCardExpirationDate: String? by stringPreference("credit_card_expiration_date")

    override suspend fun onDestroy() {
        clear()
    }
}
