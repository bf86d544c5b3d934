/*
 * Touch handling turns the touch point into a character offset in the text layout. A down or up
 * event landing past the last character is consumed and never reaches LinkMovementMethod. All
 * other events, such as moves, pass through unchanged, and instance reuses one lazily created
 * object.
 */
package app.display

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * A [LinkMovementMethod] that consumes touches lying after the end of the text,
 * so that they are not handled as a click on a link.
 */
class TextLinkMovementMethod : LinkMovementMethod() {
    companion object {
        private var sharedInstance: TextLinkMovementMethod? = null

        @JvmStatic
        val instance: TextLinkMovementMethod
            get() {
                if (sharedInstance == null) {
                    sharedInstance = TextLinkMovementMethod()
                }
                return sharedInstance!!
            }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            // Touch coordinates are relative to the view, so they are shifted into the coordinates
            // of the text layout.
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing the padding and adding the scroll offset maps the point. For example, x 120
            // with left padding 16 and scrollX 0 becomes 104.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            // getLineForVertical clamps to the last line, so a touch below the text counts as the
            // last line.
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // The offset reaches the text length only past the end of the final line. A touch
            // right of a shorter, earlier line gives that line's end and is not consumed.
            if (off >= widget.text.length) {
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
