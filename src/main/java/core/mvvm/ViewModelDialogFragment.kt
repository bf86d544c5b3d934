/*
 * Hosts a dialog whose view model lives in the activity's ViewModelCache and whose layout is
 * inflated through data binding. initViewModel records the layout and variable ids and builds a
 * LateViewModelBinding whose provider creates the view model and reports cacheKey as its id.
 * onAttach takes the cache from the hosting activity and onCreate fixes the key. Each later
 * lifecycle callback forwards to the delegate only when support was enabled. The key is written in
 * onSaveInstanceState and read back in onCreate, so a recreated dialog asks the cache for the same
 * id.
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
import androidx.fragment.app.DialogFragment
import com.ixtafen.core.arch.mvvm.ViewModel
import java.security.SecureRandom
import lifecycle.isFinishing
import viewmodel.binding.LateViewModelBinding
import viewmodel.binding.ObservableCallbackRegistry

/**
 * A [DialogFragment] with view model and data binding support. Call [initViewModel] to enable it;
 * the view model is kept in the activity's [ViewModelCache] under a key that survives recreation.
 */
open class ViewModelDialogFragment<VM : ViewModel, B : ViewDataBinding> : DialogFragment(), ViewModelCache.Provider, PayloadProvider {
    /**
     * Set only by initViewModel; while false, delegate stays uninitialized and every guarded call
     * below is skipped.
     */
    private var supportEnabled = false
    @NonNull
    private lateinit var _viewModelCache: ViewModelCache
    /**
     * Zero until onCreate assigns it, so an id() call made earlier reports 0 unless cacheKey is
     * overridden.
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
     * Must run before onAttach, for example from a constructor or initializer, or the delegate
     * never receives the cache. viewModelCreator is not invoked here, and id() reads cacheKey at
     * call time, so the key set later in onCreate is the one reported.
     */
    protected fun initViewModel(layoutId: Int, variableId: Int, @NonNull viewModelCreator: () -> VM) {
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
        // Checks activity rather than the context argument; a host without the provider interface
        // fails at once with IllegalStateException.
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
            // Masking stops sign extension: nextInt() of -1 becomes 0x00000000FFFFFFFF instead of
            // all ones, so with a name hash of 0x12345678 the key is 0x12345678FFFFFFFF and the
            // upper half still holds the class hash.
            val low = random.nextInt().toLong() and 0xffffffffL
            high or low
        }
        // Runs after the key is assigned, so the delegate sees the final id.
        if (supportEnabled) {
            delegate.onCreate()
        }
    }

    @CallSuper
    @Nullable
    override fun onCreateView(@NonNull inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without support no view is created. Otherwise the layout is inflated with attachToRoot
        // false, because the returned root is attached by the fragment machinery, and the binding
        // is cast to B unchecked.
        return if (!supportEnabled) {
            null
        } else DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).also { binding ->
            delegate.bindDataBinding(binding as B, variableId)
        }.root
    }

    @CallSuper
    override fun onDestroy() {
        registry.unregisterCallbacks()
        super.onDestroy()
        if (supportEnabled) {
            delegate.release(!isFinishing())
        }
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        if (supportEnabled) {
            // viewModel is read only once the delegate reports it initialized; the unchecked cast
            // to BaseViewModel<Any> is what allows null to be assigned to userData.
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
        // Saves the overridable cacheKey rather than currentCacheKey, so a subclass override is
        // the value onCreate restores after recreation.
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
     * Both getters throw IllegalStateException when initViewModel was never called.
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

    override fun getPayload(): Any? = this

    companion object {
        private const val EXTRA_CACHE_KEY = "mvvm-core.cache-key"
        /**
         * One generator shared by all instances, used only for the low 32 bits of new keys.
         */
        private val random = SecureRandom()
    }
}
