/*
 * Gives a fragment a view model kept in the activity's ViewModelCache and a data-bound layout.
 * initViewModel records the layout and variable ids and wraps the creator in a provider for a
 * LateViewModelBinding, which identifies the view model by cacheKey. onAttach hands the activity's
 * cache to the delegate, and onCreate picks the key: the saved one after recreation, a new one
 * otherwise. Later callbacks forward to the delegate only when support was enabled. onDestroyView
 * clears the binding while the view model outlives the view. Listeners added through bindCallback
 * are held in a registry and unregistered in onDestroy.
 */
package core.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.ixtafen.core.arch.mvvm.ViewModel
import java.security.SecureRandom
import lifecycle.isFinishing
import viewmodel.binding.LateViewModelBinding
import viewmodel.binding.ObservableCallbackRegistry

/**
 * An extension of [Fragment] with view model and data binding support. Call [initViewModel] to
 * enable it; the view model is kept in the activity's [ViewModelCache] under a key that survives
 * recreation.
 *
 * Wiring this up by hand takes a lot of boilerplate code, thus this fragment serves as a
 * template when ViewModels are needed for Fragments.
 */
open class ViewModelFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(), ViewModelCache.Provider, PayloadProvider {
    /**
     * Set only by initViewModel; while false, delegate is never assigned and each guarded callback
     * is a no-op.
     */
    private var supportEnabled = false
    @NonNull
    private lateinit var _viewModelCache: ViewModelCache
    /**
     * Zero until onCreate assigns it; the provider's id() reports that 0 if asked earlier and
     * cacheKey is not overridden.
     */
    private var currentCacheKey: Long = 0 // Unique per Fragment
    private var layoutId = 0
    private var variableId = 0

    @NonNull
    private val registry = ObservableCallbackRegistry()

    @NonNull
    private lateinit var delegate: LateViewModelBinding<VM, B>

    @get:NonNull
    override val viewModelCache: ViewModelCache
        get() = _viewModelCache

    protected open val cacheKey: Long
        get() = currentCacheKey

    /**
     * Call before onAttach, or setViewModelCache is never invoked on the delegate. The creator is
     * not invoked here. id() reads cacheKey lazily, so it returns whatever key onCreate later
     * stores.
     */
    protected open fun initViewModel(layoutId: Int, variableId: Int, @NonNull viewModelCreator: () -> VM) {
        supportEnabled = true
        this.layoutId = layoutId
        this.variableId = variableId
        delegate = LateViewModelBinding(object : ViewModel.ViewModelProvider<VM> {
            override fun create(): VM {
                return viewModelCreator.invoke()
            }

            override fun id(): Long {
                return cacheKey
            }
        }, this)
    }

    @CallSuper
    override fun onAttach(@NonNull context: Context) {
        // The host activity, not the passed context, must implement the provider; otherwise
        // attaching throws IllegalStateException.
        if (activity !is ViewModelCache.Provider) {
            throw IllegalStateException("Attached context is not a ${ViewModelCache.Provider::class.java}")
        }
        _viewModelCache = (activity as ViewModelCache.Provider).viewModelCache
        if (supportEnabled) {
            delegate.setViewModelCache(viewModelCache)
        }
        super.onAttach(context)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentCacheKey = if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_CACHE_KEY)) {
            // Reuse the key saved before the fragment was recreated
            savedInstanceState.getLong(EXTRA_CACHE_KEY)
        } else {
            // Use String hashcode to produce deterministic part.  Add random part to get uniqueness
            // Make a 64-bit number.  Upper 32-bits are deterministic, lower 32 are pseudo-random
            val high = javaClass.name.hashCode().toLong() shl 32
            // Without the mask a negative int would sign-extend and overwrite the upper half. For
            // example, a hash of 0x12345678 with nextInt() of -1 gives 0x1234567800000000 or
            // 0x00000000FFFFFFFF, which is 0x12345678FFFFFFFF.
            val low = random.nextInt().toLong() and 0xffffffffL
            high or low
        }
        // Must follow the key assignment so the delegate works with the key that will also be
        // saved.
        if (supportEnabled) {
            delegate.onCreate()
        }
    }

    @CallSuper
    @Nullable
    override fun onCreateView(@NonNull inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when support is off. Otherwise it inflates without attaching to
        // container, since the returned root is attached elsewhere, and hands the binding, cast to
        // B unchecked, to the delegate.
        return if (!supportEnabled) {
            null
        } else DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).also { binding ->
            delegate.bindDataBinding(binding as B, variableId)
        }.root
    }

    @CallSuper
    override fun onDestroy() {
        // Drops every listener added through bindCallback before the fragment itself is destroyed.
        registry.unregisterCallbacks()
        super.onDestroy()
        if (supportEnabled) {
            delegate.release(!isFinishing())
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        if (supportEnabled) {
            // The binding is cleared with the view, so binding must not be read between
            // onDestroyView and the next onCreateView.
            delegate.clearBinding()
        }
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        if (supportEnabled) {
            // The view model is touched only when the delegate says it exists; userData is cleared
            // through an unchecked BaseViewModel<Any> cast.
            if (delegate.isInitialized()) {
                if (viewModel is BaseViewModel<*>) {
                    (viewModel as BaseViewModel<Any>).userData = null
                }
            }
        }
    }

    @CallSuper
    override fun onSaveInstanceState(@NonNull outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the possibly overridden cacheKey, which onCreate then reads back into
        // currentCacheKey.
        outState.putLong(EXTRA_CACHE_KEY, cacheKey)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        if (supportEnabled) {
            delegate.onStart()
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        if (supportEnabled) {
            delegate.onStop(!isFinishing())
        }
    }

    /**
     * Both getters throw IllegalStateException unless initViewModel ran first.
     */
    @get:NonNull
    val binding: B
        get() {
            if (!supportEnabled) {
                throw IllegalStateException("View Model Support is not enabled for $this")
            }
            return delegate.getBinding()
        }

    @get:NonNull
    val viewModel: VM
        get() {
            if (!supportEnabled) {
                throw IllegalStateException("View Model Support is not enabled for $this")
            }
            return delegate.getViewModel()
        }

    /**
     * Registers listener for variableId in this fragment's registry and returns the receiver, so
     * calls can be chained; registrations last until onDestroy.
     */
    fun Observable.bindCallback(variableId: Int, @NonNull listener: () -> Unit): Observable {
        registry.addListener(this, variableId, listener)
        return this
    }

    override fun getPayload(): Any? = this

    companion object {
        private const val EXTRA_CACHE_KEY = "mvvm-core.cache-key"
        /**
         * Shared by every instance and used only for the random low half of fresh keys.
         */
        private val random = SecureRandom()
    }
}
