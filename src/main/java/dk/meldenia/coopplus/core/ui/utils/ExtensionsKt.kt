/*
 * Small helpers for views and contexts: deferring work to the next layout pass, running an action
 * on a lifecycle stop while a view is attached, resolving a color value, hiding and showing the
 * soft keyboard, and drawing a drawable into a bitmap. Each function stands alone and keeps no
 * state beyond the listeners it registers.
 */
@file:JvmName("ExtensionsKt")

package dk.meldenia.coopplus.core.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ze.ContextFiles

fun View.runOnNextLayout(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before calling function makes it one-shot, so it runs on the
            // first global layout only, even if function itself triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

/**
 * The action runs only when the view's context is itself a LifecycleOwner, so a context that isn't
 * one, such as a wrapper, never reports a stop.
 */
fun View.runOnViewStop(onStopAction: () -> Unit) {
    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            onStopAction()
        }
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        }

        override fun onViewDetachedFromWindow(v: View) {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
            // The attach listener removes itself on the first detach, so the observer is
            // registered for a single attach–detach cycle and later re-attaches report no stops.
            removeOnAttachStateChangeListener(this)
        }
    })
}

// Tries the value as a theme attribute, then as a color resource; otherwise returns it unchanged.
fun Context.resolveColor(colorId: Int): Int {
    return runCatching { ContextFiles.resolveThemeColor(this, colorId) }.getOrNull()
        ?: runCatching { getColor(colorId) }.getOrNull()
        ?: colorId
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // When hiding by window token fails, toggling with flags 0 closes a keyboard that the window token doesn't own.
    if (!inputMethodManager.hideSoftInputFromWindow(windowToken, 0)) {
        inputMethodManager.toggleSoftInput(0, 0)
    }

    // Focus is cleared whether or not the keyboard was open.
    clearFocus()
}

fun View.showKeyboard() {
    // Nothing happens if the view can't take focus.
    if (requestFocus()) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state, so the keyboard is hidden first to make the
        // toggle always show it.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

fun Drawable.toBitmap(): Bitmap {
    // Drawables without an intrinsic size report -1 here, which makes createBitmap throw.
    val width = intrinsicWidth
    val height = intrinsicHeight
    // setBounds changes the drawable's own bounds, and they stay set after this returns.
    setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
