package app.binding

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ixtafen.shoppinglist.AmountSwitcherView

/**
 * Sets up the AmountSwitcher with its controller, amount and limit state.
 */
fun AmountSwitcherView.setupAmountSwitcher(
    controller: AmountSwitcherController,
    value: Int,
    limitReached: Boolean,
    problemState: Boolean
) {
    // The controller is attached before the amount and listeners are set, so the button listeners
    // and limit colours read this controller.
    setAmountSwitcherController(controller)
    setAmount(value)
    updateVisibility(controller)
    setButtonLimitColors(controller)
    setExpanded(limitReached, problemState)
}

/**
 * Handles touch events for button long-press detection.
 * Returns true if the event was consumed.
 */
private fun handleTouch(
    onPressed: (timestamp: Long) -> Unit,
    onReleased: () -> Unit,
    view: View,
    event: MotionEvent,
): Boolean =
    when (event.action) {
        // Consuming ACTION_DOWN is required, because without it the view never receives the
        // matching UP or CANCEL and the release would never fire.
        MotionEvent.ACTION_DOWN -> {
            onPressed(System.currentTimeMillis())
            true
        }

        // CANCEL is treated as a release so that a press interrupted by a scroll or parent
        // intercept still ends.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            onReleased()
            true
        }

        else -> false
    }

/**
 * Sets up both press and release listeners for button long-press behavior.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnPressAndReleaseListener(
    onPressed: (timestamp: Long) -> Unit,
    onReleased: () -> Unit,
) {
    // This replaces any earlier touch listener, and because every DOWN and UP is consumed, plain
    // click listeners on this view stop firing.
    setOnTouchListener { v, event ->
        handleTouch(onPressed, onReleased, v, event)
    }
}
