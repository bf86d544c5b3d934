/*
 * Scanner fragment that only supplies its layout and registers a ScannerViewModel from the
 * injected provider; all other behaviour comes from BaseScannerFragment.
 */
package dk.meldenia.coopplus.auth.presentation.scanner

import android.content.Context
import db.AuthLayoutIds
import db.ScannerLayoutIds
import db.ScopeIds
import fb.ScannerBinding
import javax.inject.Inject
import jb.ScannerViewModel
import lk.ViewModelProvider
import ri.BaseScannerFragment
import za.Injector

class AuthScannerFragment : BaseScannerFragment<ScannerViewModel, ScannerBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ScannerViewModel>

    override val layoutResId = ScannerLayoutIds.authScanner

    /**
     * Must come first: the bound reference viewModelProvider::get reads the lateinit field at once
     * and throws if it is unset.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        registerViewModel(
            layoutId = AuthLayoutIds.authScannerFragment,
            scopeId = ScopeIds.viewModel,
            factory = viewModelProvider::get
        )
        super.onAttach(context)
    }
}
