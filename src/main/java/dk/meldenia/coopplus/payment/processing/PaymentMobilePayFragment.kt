/*
 * Hosts the MobilePay processing screen and hands activity results with request code 1 to its
 * MobilePayViewModel; other request codes go to the default handling.
 */
package dk.meldenia.coopplus.payment.processing

import android.content.Context
import android.content.Intent
import base.BaseViewModelFragment
import injection.Injector
import javax.inject.Inject
import logging.Logger
import paymentprocessing.MobilePayViewModel
import provider.ViewModelProvider

class PaymentMobilePayFragment : BaseViewModelFragment<MobilePayViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<MobilePayViewModel>

    override fun createViewModel() = viewModelProvider.get()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is logged with its request and result codes, whichever branch then handles
        // it.
        Logger.log("Received on activity result for request code %s: %s", requestCode, resultCode)
        when (requestCode) {
            // The view model gets the raw result code and data, which may be null.
            1 -> viewModel.handleActivityResult(resultCode, data)

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)

        super.onAttach(context)
    }
}
