package app.blob2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding4.ToolbarWrapperBinding
import app.res.ids.ResIds
import app.res.ids.SwitchResIds
import app.web.BaseWebFragment
import javax.inject.Inject

abstract class BaseBlobFragment<BlobVM : BlobViewModel> : BaseWebFragment<BlobVM, ToolbarWrapperBinding>() {

    abstract val url: String

    abstract val closeUrlPattern: String?

    @Inject
    lateinit var viewModelProvider: hs.a_2<BlobVM>

    /**
     * Injection and view model creation run before super.onAttach so the view model exists when
     * the base class attaches.
     */
    override fun onAttach(context: Context) {
        tr.a_2.b(this)
        createViewModel(SwitchResIds.blob, ResIds.viewModel) {
            // The subclass's url and close pattern are copied into a newly provided view model.
            viewModelProvider.get().apply {
                this.url = this@BaseBlobFragment.url
                this.closeUrlPattern = this@BaseBlobFragment.closeUrlPattern
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the binding is already inflated.
        setupWebView(binding.base.webView)
    }

    /**
     * Back presses are always handled here, even without a close pattern.
     */
    override fun handlesBackPress() = true
}
