package com.ixtafen.core.utils

import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.display.getSoftInputMode

/**
 * A lifecycle observer that sets the soft input mode of a given [Window] when its owner starts
 * and restores the original soft input mode when the owner is destroyed. Optionally replaces the
 * status bar color while the owner is resumed and restores it on pause.
 *
 * @param mode the layout mode to feed to the given window
 * @property window the window whose soft input mode is changed. If null then no
 * softInputMode action will occur
 * @property statusBarColor a single color integer to replace the current status bar color
 * upon resume. If omitted then the status bar color will be left as it was.
 */
@Suppress("unused")
class InputModeLifecycleHelper(
    private var window: Window?,
    private val mode: Mode,
    private val statusBarColor: Int? = null
) : LifecycleObserver {

    /**
     * The soft input mode to set over the given window.
     */
    enum class Mode { ADJUST_RESIZE, ADJUST_PAN }

    /**
     * Zero means no mode was captured, and restore skips it, so a captured mode of zero is never
     * written back.
     */
    private var originalSoftInputMode: Int = 0
    private var originalStatusBarColor : Int? = null

    /**
     * Runs once, at destroy, and leaves the status bar color alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun restoreOriginalSoftInputMode() {
        originalSoftInputMode.takeUnless { it == 0 }?.let {
            window?.setSoftInputMode(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun setNewSoftInputMode() {
        // Captured before the new mode is set so that destroy can put it back.
        if (originalSoftInputMode == 0) originalSoftInputMode = window.getSoftInputMode()
        window?.let { w ->
            val layoutMode = when(mode) {
                Mode.ADJUST_PAN -> SOFT_INPUT_ADJUST_PAN
                Mode.ADJUST_RESIZE -> SOFT_INPUT_ADJUST_RESIZE
            }
            w.setSoftInputMode(layoutMode)
        }
    }

    /**
     * The current color is saved just before it is replaced, so pause puts back the color shown at
     * the moment of resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun setStatusBarColor() {
        statusBarColor?.also {
            originalStatusBarColor = window?.statusBarColor
            window?.statusBarColor = it
        }
    }

    /**
     * When no statusBarColor was given nothing was saved, and pause changes nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun restoreStatusBarColor() {
        originalStatusBarColor?.let {
            window?.statusBarColor = it
        }
    }
}
