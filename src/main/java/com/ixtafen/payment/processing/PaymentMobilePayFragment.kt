/*
 * Hosts the mobile pay step, with a view model taken from the injected provider through
 * provideViewModel. Every activity result is logged. A result with request code 1 is passed to the
 * view model along with its result code and data, and any other code goes to the default handling
 * in super.
 */
package com.ixtafen.payment.processing

import android.content.Context
import android.content.Intent
import base.BaseViewModelFragment
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import logging.AppLogger
import app.payment.screens.MobilePayScreen

internal class PaymentMobilePayFragment : BaseViewModelFragment<MobilePayScreen>() {

    @Inject
    lateinit var viewModelProvider: Provider<MobilePayScreen>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.log("Received on activity result for request code %s: %s", requestCode, resultCode)
        if (requestCode == 1) {
            viewModel.handleActivityResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun provideViewModel(): MobilePayScreen = viewModelProvider.get()
}
