/*
 * Loads a Lottie composition from an asset for a fragment, logs any load failure, and attaches the
 * caller's listener only for as long as the fragment's view lives, removing it when that view is
 * destroyed.
 */
package com.ixtafen.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import logging.AppLogger

fun Fragment.loadLottieAnimation(lottieAsset: String, lottieListener: LottieListener<LottieComposition>) {
    val komposition = LottieCompositionFactory.fromAsset(context, lottieAsset)
        .addFailureListener { logLottieError(lottieAsset, it) }

    // The view lifecycle is used rather than the fragment's own, so the listener goes away on each
    // view teardown; reading viewLifecycleOwner needs the view to exist.
    val lifecycle = viewLifecycleOwner.lifecycle

    // Detaches the listener once the fragment's view is destroyed
    val lottieLifecycleObserver = object: LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            komposition.removeListener(lottieListener)
            // The observer removes itself as well, so nothing stays registered on an ended
            // lifecycle.
            lifecycle.removeObserver(this)
        }
    }

    komposition.addListener(lottieListener)
    lifecycle.addObserver(lottieLifecycleObserver)
}

private fun logLottieError(lottieAsset: String, it: Throwable) {
    AppLogger.error(it, "Error while loading $lottieAsset animation")
}
