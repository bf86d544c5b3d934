package com.ixtafen.auth.presentation.scanner

import android.content.Context
import app.menu.model.TrackingPage
import auth.AuthIds
import auth.AuthLayoutIds
import auth.AuthResourceIds
import auth.AuthTrackingPages
import javax.inject.Inject
import javax.inject.Provider
import kd.AuthScannerState
import od.AuthScannerViewModel
import scanner.BaseScannerFragment
import tr.Injector

/**
 * Scanner screen for auth that gets its view model through an injected provider.
 */
internal class AuthScannerFragment : BaseScannerFragment<AuthScannerViewModel, AuthScannerState>() {
    @Inject
    lateinit var viewModelProvider: Provider<AuthScannerViewModel>

    override val layoutRes: Int = AuthLayoutIds.fragmentAuthScanner
    override val trackingInfo: TrackingPage
        get() = AuthTrackingPages.Scanner.page

    override fun onAttach(context: Context) {
        // Injection has to run before createViewModel, which reads viewModelProvider. Both happen
        // before super.onAttach.
        Injector
            .inject(this)
        createViewModel(
            resourceId = AuthResourceIds.scanner,
            menuId = AuthIds.scanner,
            viewModelGetter = viewModelProvider::get,
        )
        super.onAttach(context)
    }
}
