package app.ui.style

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds window insets to the view's padding and/or margins, on the sides whose flag is set: the
 * system window insets (status and navigation bars) and the system gesture insets, each to padding
 * or margin. The padding and margins the view had when this was called are the base the insets are
 * added to, so repeated inset passes do not stack. With consumeSystemWindowInsets the system
 * window insets are not passed on to the views after this one.
 */
fun View.applyPadding(
    paddingSystemWindowLeft: Boolean,
    paddingSystemWindowRight: Boolean,
    paddingSystemWindowTop: Boolean,
    paddingSystemWindowBottom: Boolean,
    marginSystemWindowLeft: Boolean,
    marginSystemWindowRight: Boolean,
    marginSystemWindowTop: Boolean,
    marginSystemWindowBottom: Boolean,
    paddingSystemGestureLeft: Boolean,
    paddingSystemGestureRight: Boolean,
    paddingSystemGestureTop: Boolean,
    paddingSystemGestureBottom: Boolean,
    marginSystemGestureLeft: Boolean,
    marginSystemGestureRight: Boolean,
    marginSystemGestureTop: Boolean,
    marginSystemGestureBottom: Boolean,
    consumeSystemWindowInsets: Boolean
) {
    val basePadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val baseMargin = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val window = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gesture = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        fun side(windowOn: Boolean, windowInset: Int, gestureOn: Boolean, gestureInset: Int) =
            (if (windowOn) windowInset else 0) + (if (gestureOn) gestureInset else 0)

        view.setPadding(
            basePadding[0] + side(paddingSystemWindowLeft, window.left, paddingSystemGestureLeft, gesture.left),
            basePadding[1] + side(paddingSystemWindowTop, window.top, paddingSystemGestureTop, gesture.top),
            basePadding[2] + side(paddingSystemWindowRight, window.right, paddingSystemGestureRight, gesture.right),
            basePadding[3] + side(paddingSystemWindowBottom, window.bottom, paddingSystemGestureBottom, gesture.bottom)
        )
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null && baseMargin != null) {
            params.setMargins(
                baseMargin[0] + side(marginSystemWindowLeft, window.left, marginSystemGestureLeft, gesture.left),
                baseMargin[1] + side(marginSystemWindowTop, window.top, marginSystemGestureTop, gesture.top),
                baseMargin[2] + side(marginSystemWindowRight, window.right, marginSystemGestureRight, gesture.right),
                baseMargin[3] + side(marginSystemWindowBottom, window.bottom, marginSystemGestureBottom, gesture.bottom)
            )
            view.layoutParams = params
        }
        if (consumeSystemWindowInsets) WindowInsetsCompat.CONSUMED else insets
    }
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    }
}
