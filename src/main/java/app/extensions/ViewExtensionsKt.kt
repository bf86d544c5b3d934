package app.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

fun View.dpToPx(value: Number): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)}

fun View.focusAndShowKeyboard() {
    // The keyboard is only shown for a window that has focus, so if the window is not yet focused
    // this waits for focus.
    requestFocus()
    if (hasWindowFocus()) {
        postShowKeyboardIfFocused()
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    postShowKeyboardIfFocused()
                    // The listener removes itself after the first focus gain, so the keyboard is
                    // shown at most once.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

private fun View.postShowKeyboardIfFocused() {
    // Focus may have moved on in the meantime, so it is checked again before showing.
    if (isFocused) {
        // Posting defers the call until the view is ready for input.
        post {
            showSoftKeyboard()
        }
    }
}

private fun View.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Walks the whole tree depth-first, parent before children, skipping views without a transition
 * name.
 */
internal fun View.collectTransitionPairs(): List<Pair<View, String>> {
    val list = mutableListOf<Pair<View, String>>()
    val name = transitionName
    if (!name.isNullOrEmpty()) list.add(this to name)


    if (this is ViewGroup) {
        this.getChildViews<View>().forEach { child ->
                list.addAll(child.collectTransitionPairs())
        }
    }
    return list
}

/**
 * Requests focus and shows the keyboard.
 *
 * This is an extension function that:
 * 1. Requests focus on this view
 * 2. If successful, shows the soft keyboard
 *
 * Example usage:
 * ```
 * myEditText.requestFocusWithKeyboard()
 * ```
 *
 * Note: The keyboard is only requested if the view successfully gains focus.
 */
fun View.requestFocusWithKeyboard() {
    if (requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Hides the soft keyboard from focused input fields.
 *
 * This extension function:
 * 1. Clears focus from the view
 * 2. Uses InputMethodManager to hide the keyboard using the window token
 *
 * Example usage:
 * ```
 * myEditText.hideKeyboard()
 * ```
 */
fun View.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns a list of direct child views of this ViewGroup.
 *
 * This is a utility function that:
 * 1. Creates a list with capacity matching childCount
 * 2. Iterates through all children and adds them to the list
 * 3. Casts each child to the specified type T
 *
 * Example usage:
 * ```
 * val buttons = myLayout.getChildViews<Button>()
 * val allViews = myLayout.getChildViews<View>()
 * ```
 *
 * Note: Only returns direct children, does not recurse through
 * the entire view hierarchy.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.getChildViews(): List<T> {
    val buttons = ArrayList<T>(childCount)
    for (i in 0 until childCount) {
        // The cast is unchecked, so a wrong T fails only where an element is used.
        val child = getChildAt(i) as T
        buttons.add(child)
    }
    return buttons
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    // Throws unless the layout params are margin params; null arguments keep the current margins.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        left ?: layoutParams.leftMargin,
        top ?: layoutParams.topMargin,
        right ?: layoutParams.rightMargin,
        bottom ?: layoutParams.bottomMargin
    )
    // Assigning the params again triggers a layout request.
    this.layoutParams = layoutParams
}

/**
 * Sets listeners to track view attachment state and triggers appropriate callbacks.
 *
 * @param onAttached Callback triggered when the view is attached to window
 * @param onDetached Callback triggered when the view is detached from window
 */
fun View.setAttachListeners(onAttached: () -> Unit, onDetached: () -> Unit) {
    // The listener is never removed, so each call adds another one.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            onAttached()
        }
        override fun onViewDetachedFromWindow(view: View) {
            onDetached()
        }
    })

    // Initial state check
    if (this.isAttachedToWindow) {
        onAttached()
    } else {
        onDetached()
    }
}
