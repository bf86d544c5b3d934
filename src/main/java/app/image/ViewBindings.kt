/*
 * Helpers that push model values onto Android views: text, visibility, colors, drawables,
 * bottom-sheet state, RecyclerView scroll listeners and password masking. Most functions only set
 * properties and keep no state. The click, bottom-sheet and scroll helpers install listeners that
 * carry their own state, such as the last accepted click time or the accumulated scroll offsets.
 * The bottom-sheet helpers need the view to carry a BottomSheetBehavior in its CoordinatorLayout
 * params, because BottomSheetBehavior.from throws otherwise.
 */
package app.image

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.extensions.resolveThemeAttribute
import app.searchbar.SeekListener
import app.searchbar.StringIds
import app.ui.decor.smoothScrollToTop
import app.ui.decor.OnLoadMoreScrollListener
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtafen.core.ui.utils.resolveColor

// Ignores clicks that arrive sooner than the given interval after the last accepted one.
fun View.setOnSingleClickListener(interval: Long, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click is always accepted.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignored clicks do not move the timer. With an interval of 500, a click at 1000 is
            // accepted, one at 1300 is dropped (300 < 500), and one at 1500 is accepted.
            if (System.currentTimeMillis() - lastClickTime < interval) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            action()
        }
    })
}

/**
 * Each call adds another vertical divider decoration, so repeated calls stack dividers on the
 * list.
 */
fun addItemDecoration(view: RecyclerView, itemDecorator: Drawable) {
    val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    decoration.setDrawable(itemDecorator)
    view.addItemDecoration(decoration)
}

/**
 * Calls setText only when the visible text really changes, because setText resets the cursor and
 * fires text watchers.
 */
fun setTextIfChanged(view: EditText, sequence: CharSequence?) {
    val oldText: CharSequence = view.text
    // equals is strict across CharSequence types: a String and an Editable holding the same
    // characters are not equal. The checks below refine the result.
    if (sequence != oldText) {
        // A null model and an empty field count as the same text.
        if (sequence == null && oldText.isEmpty()) {
            return
        }
        // Spanned input is compared with equals, so a change in spans alone still updates the
        // field.
        if (sequence is Spanned) {
            if (sequence == oldText) {
                return
            }
        } else if (!isCharSequenceDifferent(sequence, oldText)) {
            return
        }
        view.setText(sequence)
        // When the field was empty, the cursor moves to the end of the new text. For example,
        // "abc" puts the selection at 3.
        if (oldText.isEmpty()) {
            view.setSelection(view.length())
        }
    }
}

/**
 * A null model clears the text. Spannable results get LinkMovementMethod so that clickable spans
 * respond to taps.
 */
fun TextView.setTextFromModel(text: TextResource?) {
    val sequence = text?.resolve(context)
    setText(sequence)
    if (sequence is Spannable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.bindTextModel(text: TextResource) {
    setText(text.resolve(context))
    // An empty model hides the view with GONE, so it takes no layout space.
    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
}

/**
 * Does nothing unless the layout manager is a GridLayoutManager. A null lookup keeps the current
 * one, but the span count is still applied.
 */
fun setGridSpanSizeLookup(view: RecyclerView, spanCount: Int, lookup: GridLayoutManager.SpanSizeLookup?) {
    val manager = view.layoutManager as? GridLayoutManager
    if (lookup != null && manager != null) {
        manager.spanSizeLookup = lookup
    }
    manager?.spanCount = spanCount
}

fun setTextAppearanceRes(textView: TextView, attrRef: Int?) {
    // A null or zero attribute leaves the appearance unchanged. Otherwise the attribute is passed
    // through resolveThemeAttribute to obtain the style.
    if (attrRef != null && attrRef != 0) {
        val context = textView.context
        textView.setTextAppearance(context.resolveThemeAttribute(attrRef))
    }
}

fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
    if (strikeThrough) {
        // OR keeps any other paint flags, such as underline, already set on the view.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // Turning strike-through off clears only the strike-through flag on the view.
        view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun setSheetDraggable(view: View, draggable: Boolean) {
    val behavior = BottomSheetBehavior.from(view)
    behavior.isDraggable = draggable
}

fun setSheetState(view: View, state: Int) {
    val behavior = BottomSheetBehavior.from(view)
    // A request to hide a sheet that is not hideable is dropped, and the sheet keeps its current
    // state.
    if (!behavior.isHideable && state == BottomSheetBehavior.STATE_HIDDEN) {
        return
    }
    behavior.state = state
}

// Registers the callback while the view is attached and removes it once it is detached.
fun bindBottomSheetCallback(view: View, bottomSheetStateListener: SeekListener) {
    val behavior = BottomSheetBehavior.from(view)
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        // The array is reused on every slide event to receive the sheet's screen coordinates.
        private val location = IntArray(2)

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheet.getLocationOnScreen(location)
            // Passes the slide offset together with the sheet's current top y position on screen.
            bottomSheetStateListener.onProgressChanged(slideOffset, location[1])
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            bottomSheetStateListener.onPositionChanged(newState)
        }
    }
    // The same callback instance is added and removed, so the removal matches this registration.
    view.doOnAttach { behavior.addBottomSheetCallback(callback) }
    view.doOnDetach { behavior.removeBottomSheetCallback(callback) }
}

fun setSheetPeekHeight(view: View, peekHeight: Float) {
    val behavior = BottomSheetBehavior.from(view)
    // The conversion truncates toward zero, so 120.7f becomes a peek height of 120 px.
    behavior.peekHeight = peekHeight.toInt()
}

/**
 * A resource id of 0 clears the start drawable. The call passes null for the other three sides, so
 * any top, end or bottom drawables are cleared too.
 */
fun setDrawableStartWithTint(view: TextView, drawableRes: Int, tint: ColorStateList?) {
    val drawable = if (drawableRes != 0) ContextCompat.getDrawable(view.context, drawableRes) else null
    if (tint != null && drawable != null) {
        drawable.setTintList(tint)
    }
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Mirrors the start variant but sets only the end drawable and clears the other three sides.
 */
fun setDrawableEndWithTint(view: TextView, drawableRes: Int, tint: ColorStateList?) {
    val drawable = if (drawableRes != 0) ContextCompat.getDrawable(view.context, drawableRes) else null
    if (tint != null && drawable != null) {
        drawable.setTintList(tint)
    }
    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

@SuppressLint("ResourceType")
fun ConstraintLayout.applyErrorStyle(isError: Boolean) {
    // The getters below read by index in this array's order (0 margin, 1 translationZ, 2
    // clickable), so a reorder here must be matched there.
    val attr = intArrayOf(
        android.R.attr.layout_marginBottom,
        android.R.attr.translationZ,
        android.R.attr.clickable
    )
    val styleResId = if (isError) StringIds.errorStyle else StringIds.defaultStyle
    val array = context.obtainStyledAttributes(styleResId, attr)
    // Attributes missing from the style fall back to 0 or false.
    val marginBottom = array.getDimension(0, 0f)
    val elevation = array.getDimension(1, 0f)
    val clickable = array.getBoolean(2, false)
    array.recycle()
    // The cast requires the parent to supply FrameLayout params and throws otherwise.
    val params = layoutParams as FrameLayout.LayoutParams
    // Only the bottom margin comes from the style; the other three margins are reset to 0.
    params.setMargins(0, 0, 0, marginBottom.toInt())
    translationZ = elevation
    // Assigning the params back makes the layout pick up the new margin.
    layoutParams = params
    isClickable = clickable
}

// When underline is set, link and partial underlines are replaced by one underline over the whole text.
fun setHtmlText(view: TextView, text: String?, underline: Boolean) {
    // A null text keeps the current text, which is still run through the span handling below.
    if (text != null) {
        view.text = text.parseAsHtml()
    }
    view.movementMethod = LinkMovementMethod.getInstance()
    // The current text is copied into a SpannableString so its spans can be removed and added.
    val spannableString = SpannableString(view.text)
    if (underline) {
        val underlineSpans = spannableString.getSpans(0, spannableString.length, UnderlineSpan::class.java)
        for (span in underlineSpans) {
            spannableString.removeSpan(span)
        }
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        // Removing the URL spans also removes their click targets, so underlined links no longer
        // open.
        for (span in urlSpans) {
            spannableString.removeSpan(span)
        }
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    }
    view.text = spannableString
}

/**
 * The view must have a ViewGroup parent. The fade runs over that parent for the system's medium
 * animation time.
 */
fun setVisibilityWithFade(view: View, visible: Boolean) {
    val duration = view.context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    val transition: Transition = Fade().setDuration(duration)
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
    // INVISIBLE keeps the view's layout space while it is hidden.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * A null and a non-null value differ, while two nulls are equal. Otherwise the sequences are
 * compared by length and then by character, ignoring spans. For example, "abc" and "abd" differ at
 * index 2.
 */
private fun isCharSequenceDifferent(str1: CharSequence?, str2: CharSequence?): Boolean {
    if ((str1 == null) != (str2 == null)) {
        return true
    }
    if (str1 == null) {
        return false
    }
    val length = str1.length
    if (length != str2!!.length) {
        return true
    }
    for (i in 0 until length) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}

/**
 * Uses INVISIBLE, unlike setVisibleIfNotNull, so the space is kept when the value is null.
 */
fun setInvisibleIfNull(view: View, value: Any?) {
    view.visibility = if (value == null) View.INVISIBLE else View.VISIBLE
}

fun View.setBackgroundColorModel(color: ColorResource) {
    setBackgroundColor(color.resolve(context))
}

fun TextView.setTextColorModel(color: ColorResource) {
    setTextColor(color.resolve(context))
}

fun setAlphaByState(view: View, enabled: Boolean, enabledAlpha: Float, disabledAlpha: Float) {
    view.alpha = if (enabled) enabledAlpha else disabledAlpha
}

fun setBackgroundColorAttr(view: View, colorAttr: Int) {
    val context = view.context
    view.setBackgroundColor(context.resolveColor(colorAttr))
}

fun setImageDrawableByState(view: ImageView, enabled: Boolean, isPositive: Drawable, isNegative: Drawable) {
    view.setImageDrawable(if (enabled) isPositive else isNegative)
}

fun scrollToTopIf(view: RecyclerView, condition: Boolean) {
    if (condition) {
        view.smoothScrollToTop()
    }
}

// Reports the accumulated scroll offsets; offsets below 5px and the top position count as 0.
fun addScrollPositionListener(
    view: RecyclerView,
    initialX: Int,
    initialY: Int,
    onScrollPositionChanged: (Int, Int) -> Unit
) {
    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // -1 asks canScrollVertically about scrolling upward.
        private val scrollUp = -1
        // Offsets start from the given values, so a restored position carries on from where it
        // was.
        private var scrollX = initialX
        private var scrollY = initialY

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollX += dx
            scrollY += dy
            // Clamping also drops small accumulations. With scrollY at 0, a dy of 4 gives 4, which
            // is reset to 0, and the next dy of 4 does the same. Negative totals also become 0.
            if (scrollX < 5) {
                scrollX = 0
            }
            if (scrollY < 5) {
                scrollY = 0
            }
            // Once the list cannot scroll up it is at the top, so Y is forced to 0 whatever the
            // accumulated total says.
            if (!view.canScrollVertically(scrollUp)) {
                scrollY = 0
            }
            // The callback runs on every scroll event, even when the values did not change.
            onScrollPositionChanged(scrollX, scrollY)
        }
    })
}

fun addLoadMoreListener(view: RecyclerView, threshold: Int, onLoadMore: () -> Unit) {
    view.addOnScrollListener(OnLoadMoreScrollListener(threshold) { onLoadMore() })
}

fun setTextColorRes(view: TextView, colorRes: Int) {
    // A value of 0 is skipped and leaves the current text color.
    if (colorRes == 0) {
        return
    }
    val context = view.context
    view.setTextColor(ColorStateList.valueOf(context.resolveColor(colorRes)))
}

fun setImageTint(view: ImageView, tintId: Int?) {
    // A null id leaves any existing tint in place.
    tintId?.let {
        view.imageTintList = ContextCompat.getColorStateList(view.context, it)
    }
}

fun setImageDrawableSafe(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

fun setImageResourceId(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Uses GONE, so a null value also removes the view's layout space.
 */
fun setVisibleIfNotNull(view: View, value: Any?) {
    view.visibility = if (value == null) View.GONE else View.VISIBLE
}

fun setPasswordMask(textView: TextView, mask: Char) {
    // Each call installs a new transformation that shows every character as the mask character.
    textView.transformationMethod = MaskTransformationMethod(mask)
}

fun setTextAppearance(textView: TextView, styleRes: Int) {
    // 0 means no appearance and leaves the view unchanged.
    if (styleRes != 0) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
