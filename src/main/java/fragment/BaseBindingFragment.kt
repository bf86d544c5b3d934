package fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.databinding.BR
import app.ui.listeners.ToolbarBindingFragment
import app.ui.toolbar.ToolbarViewModel
import com.ixtafen.core.arch.mvvm.ViewModel

/**
 * A screen bound to its view model: the layout's data binding gets the view model as its `viewModel`
 * variable once the view is made. Back is swallowed unless the screen allows it ([isBackAllowed]);
 * [pages] are the screen's tracking parameters.
 */
abstract class BaseBindingFragment<VM> : ToolbarBindingFragment<VM>() where VM : ViewModel, VM : ToolbarViewModel {

    open val isBackAllowed: Boolean get() = false

    open val pages: Map<String, String> get() = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(!isBackAllowed) {
            override fun handleOnBackPressed() = Unit
        })
    }

    override fun onStart() {
        super.onStart()
        trackingPage?.let { page -> if (pages.isNotEmpty()) tracker.trackPage(page, pages) }
    }
}
