/*
 * Binds a payment app's on/off switch to the PaymentProvider settings. It also reports whether
 * that app is installed and whether the option is available.
 */
package payment.ui

import app.di.checkin.PaymentProvider
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.databinding.BR
class MobilePayViewModel(
    private val commandHandler: MobilePayCommands,
    private val mobilePayManager: PaymentProvider,
    private val isAvailable: Boolean
) : BaseObservable() {
    interface MobilePayCommands {
        fun openUrl(url: String)
    }

    @Bindable
    fun setMobilePayEnabled(value: Boolean) {
        mobilePayManager.setEnabled(value)
        // Notifies mobilePayEnabled so bound views read isMobilePayEnabled from the provider
        // again.
        notifyPropertyChanged(BR.mobilePayEnabled)
    }

    @get:Bindable
    val isMobilePayEnabled: Boolean
        get() = mobilePayManager.isEnabledInSettings
    fun isSupported(): Boolean = mobilePayManager.isAppInstalled

    @Bindable
    fun isAvailable(): Boolean = isAvailable

    /**
     * Opens the app's store listing through the command handler.
     */
    fun openPlayStore() {
        commandHandler.openUrl(
            "https://play.google.com/store/apps/details?id=dk.danskebank.mobilepay"
        )
    }
}
