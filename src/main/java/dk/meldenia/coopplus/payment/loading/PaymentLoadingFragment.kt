/*
 * Hosts a loading screen whose LoadingViewModel comes from an injected provider, and reports that
 * back navigation is available.
 */
package dk.meldenia.coopplus.payment.loading

import android.content.Context
import base.BaseViewModelFragment
import injection.Injector
import javax.inject.Inject
import paymentloading.LoadingViewModel
import provider.ViewModelProvider

class PaymentLoadingFragment : BaseViewModelFragment<LoadingViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<LoadingViewModel>

    override fun createViewModel() = viewModelProvider.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit provider is set before any later
        // createViewModel call.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun hasBackNavigation() = true
}
