/*
 * Inflates the swipe_to_pay layout into itself and links its SwipeToPayButton to the
 * SwipeToPayOverlay so that dragging fills the overlay. activeStatus switches between the
 * activated group and the deactivated view, while the amount and pay texts are passed on to their
 * TextViews. Each of the three setters does nothing when the value is unchanged.
 */
package dk.meldenia.coopplus.payment.swipetopay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import extensions.layoutInflater
import paymentfeature.R

class SwipeToPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val activatedViewsGroup: Group
    private val deactivatedView: View
    private val amountTextView: TextView
    private val payTextView: TextView

    /**
     * Starts false, but visibility is applied only on a change, so the layout's own visibility
     * holds until activeStatus is first set to true.
     */
    var activeStatus = false
        set(value) {
            if (field == value) return
            field = value

            activatedViewsGroup.visibility = if (value) VISIBLE else GONE
            deactivatedView.visibility = if (value) GONE else VISIBLE
        }

    var amountToPayText: String? = null
        set(value) {
            if (field == value) return
            field = value

            amountTextView.text = value
        }

    var payText: String? = null
        set(value) {
            if (field == value) return
            field = value

            payTextView.text = value
        }

    init {
        context.layoutInflater().inflate(R.layout.swipe_to_pay, this, true)

        activatedViewsGroup = findViewById(R.id.activated_views_group)
        deactivatedView = findViewById(R.id.deactivated_view)
        amountTextView = findViewById(R.id.text_amount)
        payTextView = findViewById(R.id.text_pay)
        val button = findViewById<SwipeToPayButton>(R.id.swipeButton)
        // Links the overlay so drags on the button resize it; the layout must hold a
        // SwipeToPayOverlay with this id.
        button.setOverlayView(findViewById(R.id.swipe_overlay))
    }

    fun setOnSwipeListener(listener: () -> Unit) {
        // Looks the button up on each call, and the new listener replaces any earlier one.
        findViewById<SwipeToPayButton>(R.id.swipeButton).setListener(listener)
    }
}
