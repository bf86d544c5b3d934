/*
 * Base fragment that ties a view model and binding to screen tracking, an optional theme, enter
 * transitions and Rx disposal. onAttach applies transition settings from the arguments and hooks
 * the enter transitions so that onEnterTransitionEnd fires when they finish. onCreateAnimation
 * does the same for two specific enter animations and lifts the view's elevation while they run.
 * Tracking happens in onStart at most once per start/stop cycle. Disposables are split between
 * those cleared with the view and those cleared with the fragment.
 */
package com.ixtafen.core.arch

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.mvvm.ViewModel
import app.extensions.inflateWithTheme
import app.extensions.setLightStatusBar
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import core.mvvm.ViewModelFragment
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import app.transition.getTransitionSettings
import java.util.concurrent.TimeUnit

abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : ViewModelFragment<VM, B>() {

    /**
     * trackScreen checks isInitialized, so a call made before injection simply skips tracking.
     */
    @Inject lateinit var tracker: TrackingManager

    protected open val trackingInfo: TrackingPage? = null
    protected open val trackingParams: Map<String, String>? = null
    private var trackingEnabled = false
    /**
     * Reset in onStop so that every new start can track the page again.
     */
    var tracked = false

    /**
     * When non-null, onCreateView inflates through an inflater wrapped with this theme.
     */
    open val themeId: Int? = null

    /**
     * A screen that enters with shared elements (views named alike on both screens, handed over in
     * the navigation's extras) moves them into place with the platform's move transition.
     */
    open val hasSharedElementTransition: Boolean = false

    private val viewDisposables = CompositeDisposable()
    private val lifecycleDisposables = CompositeDisposable()

    protected val isTrackable: Boolean
        get() {
            // requireActivity throws if the fragment is not attached; the result is true only for
            // a BaseMvvmActivity host that allows this fragment.
            val activity = requireActivity()
            return activity is BaseMvvmActivity<*, *> && activity.shouldAllowFragment(this)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let { args ->
            val transitionSettings = args.getTransitionSettings()
            transitionSettings?.applyFragmentTransitions(this)
        }
        // Only fills in the move transition when the transition settings did not already set one,
        // so those settings take precedence.
        if (hasSharedElementTransition && sharedElementEnterTransition == null) {
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        }

        (enterTransition as? Transition)?.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onEnterTransitionEnd()
            }
        })

        (sharedElementEnterTransition as? Transition)?.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onEnterTransitionEnd()
            }
        })
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only these two animation resources get the elevation handling; every other case goes to
        // the default.
        val nativeAnim = listOf(AttrResources.firstAttrRes, AttrResources.secondAttrRes)
        if (enter && nativeAnim.contains(nextAnim)) {
            val animation = AnimationUtils.loadAnimation(context, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                private var startElevation = 0f

                override fun onAnimationStart(animation: Animation) {
                    val v = view ?: return
                    startElevation = ViewCompat.getElevation(v)
                    // Lifting the entering view, for example from 4f to 104f, keeps it drawn above
                    // the outgoing screen during the animation.
                    ViewCompat.setElevation(v, (startElevation + 100).toFloat())
                }

                override fun onAnimationRepeat(animation: Animation) = Unit

                override fun onAnimationEnd(animation: Animation) {
                    // Waits 60 ms on the main thread before restoring elevation; tied to the
                    // view's disposables so it is cancelled if the view is destroyed first.
                    val disposable = Completable.timer(60, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            val v = view ?: return@subscribe
                            ViewCompat.setElevation(v, startElevation)
                            onEnterTransitionEnd()
                        }
                    disposable.addViewDisposable()
                }
            })
            return animation
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A local copy lets the open property smart-cast to non-null.
        val themeId = themeId
        val localInflater = if (themeId != null) {
            inflater.inflateWithTheme(themeId)
        } else {
            inflater
        }
        return super.onCreateView(localInflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDisposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Pages with viewPagerSiblings are not tracked automatically here.
        if (trackingInfo?.viewPagerSiblings == null && isTrackable) {
            trackScreen()
        }

        // Only the fragment visible to the user sets the status bar style.
        if (userVisibleHint) {
            activity?.let { activity -> activity.setLightStatusBar(useLightStatusBar()) }
        }
    }

    override fun onStop() {
        super.onStop()
        tracked = false
    }

    open fun trackScreen() {
        // The tracked flag makes repeat calls no-ops until onStop resets it.
        if (::tracker.isInitialized && trackingInfo != null && !tracked) {
            tracker.trackPage(trackingInfo!!, trackingParams)
            tracked = true
        }
    }

    open fun onEnterTransitionEnd() = Unit

    protected fun createViewModel(
            layoutId: Int,
            variableId: Int,
            viewModelCreator: () -> VM
    ) {
        initViewModel(layoutId, variableId, viewModelCreator)
    }

    /**
     * Ties the disposable to the fragment's life; it is cleared in onDestroy.
     */
    fun Disposable.addDestroyDisposable() {
        lifecycleDisposables.add(this)
    }

    /**
     * Ties the disposable to the view's life; it is cleared in onDestroyView.
     */
    fun Disposable.addViewDisposable() {
        viewDisposables.add(this)
    }

    protected open fun useLightStatusBar(): Boolean = trackingEnabled
}
