/*
 * Base fragment for web screens that show a blob page. It injects itself, builds its view model
 * from the injected provider with the subclass's url and closeUrlPattern, and hands the toolbar
 * card's web view to setupWebView once the view exists.
 */
package app.blob2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding4.ToolbarWrapperBinding
import app.databinding.BR
import app.res.ids.SwitchResIds
import app.web.BaseWebFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseBlobFragment<BlobVM : BlobViewModel> : BaseWebFragment<BlobVM, ToolbarWrapperBinding>() {

    abstract val url: String

    abstract val closeUrlPattern: String?

    @Inject
    lateinit var viewModelProvider: Provider<BlobVM>

    override fun onAttach(context: Context) {
        // Injection has to run first, because the factory lambda below reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        createViewModel(SwitchResIds.firstId, BR.viewModel) {
            viewModelProvider.get().apply {
                this.url = this@BaseBlobFragment.url
                this.closeUrlPattern = this@BaseBlobFragment.closeUrlPattern
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call to super comes first so that binding is ready before its web view is read.
        setupWebView(binding.toolbarCard.webView)
    }

    fun handlesBackPress() = true
}
