package app.ui.listeners

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.toolbar.ToolbarViewModel
import base.BaseViewModelFragment
import com.ixtafen.core.arch.mvvm.ViewModel

/**
 * A screen whose view model says what it shows ([ToolbarViewModel]: toolbar title and layout), on
 * [BaseViewModelFragment]: the subclass creates the view model in [createViewModel] (after injecting
 * itself in onAttach); a screen that hides the bottom navigation covers the whole window. [binding]
 * is the data binding of the shown layout, for layouts that are binding layouts.
 */
abstract class ToolbarBindingFragment<VM> : BaseViewModelFragment<VM>() where VM : ViewModel, VM : ToolbarViewModel {

    open val hideBottomNavigation: Boolean = false

    override val isFullScreen: Boolean get() = hideBottomNavigation

    val binding: ViewDataBinding
        get() = DataBindingUtil.getBinding(requireView()) ?: DataBindingUtil.bind<ViewDataBinding>(requireView())!!

    abstract fun createViewModel(): VM

    override fun provideViewModel(): VM = createViewModel()
}
