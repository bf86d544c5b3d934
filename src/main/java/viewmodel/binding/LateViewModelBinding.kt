/*
 * Binding variant whose cache is set after construction. setViewModelCache must run before
 * onCreate, because reading viewModelCache while the lateinit field is unset throws
 * UninitializedPropertyAccessException.
 */
package viewmodel.binding

import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.PayloadProvider
import core.mvvm.ViewModelCache

class LateViewModelBinding<VM : ViewModel, B : ViewDataBinding>(
    viewModelProvider: ViewModel.ViewModelProvider<out VM>, commandHandlerProvider: PayloadProvider?
) : ViewModelBinding<VM, B>(viewModelProvider, commandHandlerProvider) {
    private lateinit var _viewModelCache: ViewModelCache

    fun setViewModelCache(value: ViewModelCache) {
        this._viewModelCache = value
    }


    override val viewModelCache: ViewModelCache
        get() = _viewModelCache
}
