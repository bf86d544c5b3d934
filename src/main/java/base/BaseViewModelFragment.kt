package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import app.ui.toolbar.ToolbarViewModel
import com.ixtafen.core.arch.mvvm.ViewModel
import ro.quarevio.store.R
import javax.inject.Inject

/**
 * A screen that is all view model: the fragment takes its view model from [provideViewModel] once
 * per fragment, shows the view model's layout with its title in the toolbar, keeps the view model
 * active while started and destroys it with the fragment. Subclasses inject themselves in onAttach
 * before calling super.
 */
abstract class BaseViewModelFragment<VM> : Fragment() where VM : ViewModel, VM : ToolbarViewModel {

    @Inject
    lateinit var tracker: TrackingManager

    private var createdViewModel: VM? = null

    val viewModel: VM
        get() = createdViewModel ?: provideViewModel().also { createdViewModel = it }

    abstract fun provideViewModel(): VM

    /**
     * The page reported to tracking each time the screen starts; null reports none.
     */
    open val trackingPage: TrackingPage? get() = null

    /**
     * Whether the screen covers the whole window (no bottom navigation).
     */
    open val isFullScreen: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(viewModel.getLayoutRes(), container, false)
        val titleRes = viewModel.getTitleRes()
        if (titleRes != 0) {
            view.findViewById<Toolbar>(R.id.toolbarView)?.setTitle(titleRes)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        viewModel.activate()
        trackingPage?.let { page ->
            if (::tracker.isInitialized) tracker.trackPage(page, null)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.deactivate()
    }

    override fun onDestroy() {
        super.onDestroy()
        createdViewModel?.onDestroy()
        createdViewModel = null
    }
}
