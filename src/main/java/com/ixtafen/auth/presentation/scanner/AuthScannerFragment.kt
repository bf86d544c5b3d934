/*
 * Sets up the auth scanner screen on top of the shared scanner base fragment. In onAttach it first
 * injects dependencies, because viewModelProvider is lateinit and createViewModel reads it. It
 * then gives the base class the layout, the binding variable and a creator that asks the provider
 * for each view model, and only after that calls super.onAttach. It also supplies the scanner
 * container id and the tracking page.
 */
package com.ixtafen.auth.presentation.scanner

import android.content.Context
import app.databinding.BR
import app.menu.model.TrackingPage
import auth.AuthEvents
import auth.AuthIds
import auth.AuthLayoutIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kd.AuthScannerState
import od.AuthScannerViewModel
import scanner.BaseScannerFragment

internal class AuthScannerFragment : BaseScannerFragment<AuthScannerViewModel, AuthScannerState>() {
    @Inject
    lateinit var viewModelProvider: Provider<AuthScannerViewModel>

    override val scannerContainerId: Int = AuthIds.scanner
    override val trackingInfo: TrackingPage
        get() = AuthEvents.authScannerEvent()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(
            layoutId = AuthLayoutIds.fragmentAuthScanner,
            variableId = BR.viewModel,
            viewModelCreator = viewModelProvider::get,
        )
        super.onAttach(context)
    }
}
