/*
 * Runs one view model through a screen's data-binding lifecycle. onCreate takes the view model
 * from the cache by the provider's id or creates a new one, and hands it the command payload as
 * userData. bindDataBinding puts it into a binding variable. onStart activates it and onStop
 * deactivates it. release either leaves it cached or destroys it and removes it from the cache.
 * The guards throw IllegalStateException when onStart, onStop or release runs before onCreate, or
 * when onStart or onStop runs before a binding is set.
 */
package viewmodel.binding

import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.BaseViewModel
import core.mvvm.PayloadProvider
import core.mvvm.ViewModelCache

abstract class ViewModelBinding<VM : ViewModel, B : ViewDataBinding>(
    viewModelProvider: ViewModel.ViewModelProvider<out VM>, private val commandHandlerProvider: PayloadProvider?
) : ViewModelCache.Provider {
    private val viewModelProvider: ViewModel.ViewModelProvider<VM>
    private var initialized = false
    private var bindingSet = false
    private var viewModel: VM? = null
    private var binding: B? = null

    init {
        // The unchecked cast lets create() return VM for a provider declared with out VM.
        this.viewModelProvider = viewModelProvider as ViewModel.ViewModelProvider<VM>
    }


    private fun createViewModel(): VM {
        val viewModel: VM = viewModelProvider.create()
        viewModelCache.restore(viewModelProvider.id(), viewModel)
        return viewModel
    }

    fun bindDataBinding(dataBinding: B, viewModelBindingVariableId: Int) {
        if (!initialized) throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")
        binding = dataBinding
        // setVariable returns false when the layout has no variable with that id, and that case
        // becomes an exception.
        if (!getBinding().setVariable(viewModelBindingVariableId, getViewModel())) {
            throw IllegalArgumentException("Unable to set ViewModel to the provided variable name: " + viewModelBindingVariableId)
        }
        bindingSet = true
    }

    fun release(retainViewModel: Boolean) {
        if (!initialized) throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")
        if (!retainViewModel) {
            // Destroying requires INACTIVE, so onStop(false) must have run first.
            if (getViewModel().state !== ViewModel.State.INACTIVE) throw IllegalStateException("View model is " + getViewModel().state + ": did you call onStop()")
            getViewModel().onDestroy()
            viewModelCache.remove(viewModelProvider.id())
        }
        // userData is cleared whether or not the view model is kept, so the payload set in
        // onCreate is not held after release.
        if (getViewModel() is BaseViewModel<*>) {
            (getViewModel() as BaseViewModel<Any>).userData = null
        }
        initialized = false
        viewModel = null
    }

    fun clearBinding() {
        binding = null
        bindingSet = false
    }

    fun onStop(retainViewModel: Boolean) {
        if (!initialized) throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")
        if (!bindingSet) throw IllegalStateException("Binding is unavailable: did you call onBindingCreated()?")
        // With retainViewModel true, the view model stays active across the stop.
        if (!retainViewModel) getViewModel().deactivate()
    }

    open fun onCreate() {
        val viewModel: ViewModel? = viewModelCache.get(viewModelProvider.id())
        // The type check also rejects a null entry, so a missing or null cache value leads to a
        // new view model.
        this.viewModel = if (viewModel is ViewModel) viewModel as VM else createViewModel()
        initialized = true
        if (commandHandlerProvider != null && getViewModel() is BaseViewModel<*>) {
            (getViewModel() as BaseViewModel<Any>).userData = commandHandlerProvider.getPayload()
        }
    }

    open fun onStart() {
        if (!initialized) throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")
        if (!bindingSet) throw IllegalStateException("Binding is unavailable: did you call onBindingCreated()?")
        // The state check keeps a view model that was retained and still ACTIVE from being
        // activated twice.
        if (getViewModel().state !== ViewModel.State.ACTIVE) getViewModel().activate()
    }

    /**
     * Throws NullPointerException before bindDataBinding or after clearBinding.
     */
    fun getBinding(): B {
        return binding!!
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Throws NullPointerException before onCreate or after release.
     */
    fun getViewModel(): VM {
        return viewModel!!
    }
}
