package ro.quarevio.store.scanner

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.BR
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import ro.quarevio.store.R
import scanner.BaseScannerFragment

/**
 * The dashboard's pay tab (scannerScreen): the app's scanner in the screen's container, its scans
 * resolved by [ScannerViewModel].
 */
class ScannerFragment : BaseScannerFragment<ScannerViewModel, ViewDataBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ScannerViewModel>

    override val scannerContainerId: Int = R.id.scannerContainer

    /** Injection runs first, so viewModelProvider is set when createViewModel reads it. */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.scanner_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
