/*
 * Binding variant whose cache comes from a provider given at construction. The provider is asked
 * on every access, so onCreate and release use whatever cache it currently returns.
 */
package viewmodel.binding

import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.PayloadProvider
import core.mvvm.ViewModelCache

class CachedViewModelBinding<VM : ViewModel, B : ViewDataBinding>(
    viewModelProvider: ViewModel.ViewModelProvider<out VM>,
    private val viewModelCacheProvider: ViewModelCache.Provider,
    commandHandlerProvider: PayloadProvider?
) : ViewModelBinding<VM, B>(viewModelProvider, commandHandlerProvider) {


    override val viewModelCache: ViewModelCache
        get() = viewModelCacheProvider.viewModelCache
}
