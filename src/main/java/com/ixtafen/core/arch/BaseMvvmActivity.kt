/*
 * Activity base that ties a cached view model and its data binding to the activity lifecycle,
 * applies the app locale before creation, and tracks the screen once per visible period. A
 * subclass must call initViewModel before super.onCreate, because onCreate uses the delegate and
 * layout id it stores. In onCreate the locale is applied, BaseActivity restores the view-model
 * cache, the delegate creates or reuses the model, and the layout is inflated and bound. Start and
 * stop are forwarded to the delegate, and on destroy it is released knowing whether the activity
 * is only being recreated for a configuration change.
 */
package com.ixtafen.core.arch

import javax.inject.Inject
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core2.RegionSettings
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.PayloadProvider
import io.reactivex.disposables.Disposable
import java.util.Locale
import viewmodel.binding.CachedViewModelBinding
import viewmodel.binding.ObservableCallbackRegistry

abstract class BaseMvvmActivity<VM : ViewModel, B : ViewDataBinding>  : BaseActivity(), PayloadProvider {

    private var stopDisposable: Disposable? = null
    private var pauseDisposable: Disposable? = null
    private lateinit var viewModelDelegate: CachedViewModelBinding<VM, B>
    val binding: B
        get() = viewModelDelegate.getBinding()
    val viewModel: VM
        get() = viewModelDelegate.getViewModel()
    private var layoutResId: Int = 0
    private var bindingVariableId: Int = 0

    @Inject lateinit var localeProvider: RegionSettings

    @Inject lateinit var tracker: TrackingManager

    /**
     * Reset in onStop, so trackScreen logs again each time the activity is started.
     */
    private var screenTracked = false

    protected open val screenEvent: TrackingPage? = null

    protected open val trackingProperties: Map<String, String>? = null

    open fun shouldAllowFragment(fragment: Fragment): Boolean = true

    open fun shouldSkipFragment(fragment: Fragment): Boolean = false

    private val lifecycleDisposables = ObservableCallbackRegistry()

    /**
     * Read once in initViewModel, so an override must return its final value by then.
     */
    protected open val viewModelKey: Long = 0L

    protected open fun trackScreen() {
        screenEvent?.let { event ->
            if (!screenTracked) {
                tracker.trackPage(event, trackingProperties)
                screenTracked = true
            }
        }
    }

    override fun getPayload(): Any = this

    protected fun applyLocale(context: Context, locale: Locale) {
        // Changes the process-wide default locale as well as this context's resources, and the
        // layout direction follows the locale, for example right-to-left for Arabic.
        Locale.setDefault(locale)

        val config = Configuration()
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        context.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so resources used during creation already carry the chosen
        // locale.
        applyLocale(this, localeProvider.locale)

        super.onCreate(savedInstanceState)
        viewModelDelegate.onCreate()

        // layoutResId stays 0 unless initViewModel ran before this point.
        val binding = DataBindingUtil.setContentView<B>(this, layoutResId)
        viewModelDelegate.bindDataBinding(binding, bindingVariableId)
    }

    override fun onDestroy() {
        lifecycleDisposables.unregisterCallbacks()
        super.onDestroy()
        // isChangingConfigurations tells the delegate whether the activity is only being
        // recreated.
        viewModelDelegate.release(isChangingConfigurations)
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable?.dispose()
        pauseDisposable = null
    }

    override fun onStart() {
        super.onStart()
        trackScreen()
        viewModelDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        screenTracked = false
        stopDisposable?.dispose()
        stopDisposable = null
        viewModelDelegate.onStop(isChangingConfigurations)
    }

    protected fun initViewModel(
        layoutResId: Int,
        bindingVariableId: Int,
        viewModelCreator: () -> VM
    ) {
        this.layoutResId = layoutResId
        this.bindingVariableId = bindingVariableId

        // Copied into a local so the factory's id is fixed at the time of this call.
        val key = viewModelKey

        val modelFactory = object : ViewModel.ViewModelProvider<VM> {
            override fun id(): Long = key

            override fun create(): VM = viewModelCreator()
        }
        viewModelDelegate = CachedViewModelBinding(modelFactory, this, this)
    }
}
