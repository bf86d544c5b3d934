package com.ixtafen.core.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.extensions.resolveThemeAttribute

/**
 * Runs onStopAction each time the LifecycleOwner behind this view's context reaches ON_STOP while
 * the view is attached. If the context is not a LifecycleOwner, nothing is observed and the action
 * never runs.
 */
internal fun View.runOnViewStop(onStopAction: () -> Unit) {
    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            onStopAction()
        }
    }

    // Observe the owner's lifecycle while attached; stop listening once detached.
    val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            val lifecycleOwner = context as? LifecycleOwner
            lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        }

        override fun onViewDetachedFromWindow(view: View) {
            val lifecycleOwner = context as? LifecycleOwner
            lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
            // Removing itself here makes the hook one-shot: a later re-attach will not register
            // the observer again unless runOnViewStop is called again.
            this@runOnViewStop.removeOnAttachStateChangeListener(this)
        }
    }

    this.addOnAttachStateChangeListener(detachListener)
}

@SuppressLint("ClickableViewAccessibility")
internal fun TextView.enableNestedScrolling() {
    val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceY is positive when scrolling toward the bottom; once the text cannot
                // move further that way, the parent may take the gesture over.
                if (!canScrollVertically(distanceY.toInt())) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                return true
            }
        }
    )

    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture at touch-down so the parent does not intercept before this
                // TextView has had a chance to scroll.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        gestureDetector.onTouchEvent(event)
        // Returning false leaves TextView's own touch handling, including scrolling, in charge;
        // the detector only observes.
        false
    }
}

/**
 * Tries the value as a theme attribute first, then as a color resource, and otherwise returns it
 * unchanged as a literal color. A raw ARGB value therefore passes through when both lookups throw.
 */
fun Context.resolveColor(color: Int): Int =
    runCatching {
        this.resolveThemeAttribute(color)
    }.getOrNull() ?: runCatching {
        this.getColor(color)
    }.getOrNull() ?: color

internal fun View.focusAndShowKeyboard() {
    if (requestFocus()) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding first resets the keyboard state so the forced toggle that follows shows it rather
        // than closing an already open keyboard.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * Bitmap.createBitmap throws for widths or heights of 0 or less, so drawables without an intrinsic
 * size, such as color drawables that report -1, fail here.
 */
fun Drawable.toBitmap(): Bitmap {
    val width = this.intrinsicWidth
    val height = this.intrinsicHeight
    this.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun View.whenLaidOut(function: (View) -> Unit) {
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregistering before the callback runs keeps it one-shot, even if the callback
            // triggers another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function(view)
        }
    })
}
