/*
 * A composite swipe-to-pay widget that inflates its layout into itself and then finds its parts.
 * It links the swipe button to the overlay the button resizes and passes a swipe listener on to
 * that button. Its properties switch between the active and inactive views and set the amount and
 * pay labels.
 */
package com.ixtafen.payment.swipetopay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.extensions.getLayoutInflater
import payment.R

internal class SwipeToPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the views below are looked up
    init {
        context.getLayoutInflater().inflate(R.layout.view_swipe_to_pay, this, true)
    }

    /**
     * These lookups follow the inflating init in declaration order, and !! throws at construction
     * if the layout lacks any of these ids.
     */
    private val activatedViewsGroup: Group = findViewById<Group>(R.id.activated_views_group)!!
    private val deactivatedView: View = findViewById<View>(R.id.deactivated_view)!!
    private val amountText: TextView = findViewById<TextView>(R.id.text_amount)!!
    private val payTextView: TextView = findViewById<TextView>(R.id.text_pay)!!

    var activeStatus: Boolean = false
        set(value) {
            // Unchanged values return early. Since the field starts as false, a first assignment
            // of false leaves the visibilities as the layout set them.
            if (field == value) {
                return
            }
            field = value
            activatedViewsGroup.visibility = if (value) VISIBLE else GONE
            deactivatedView.visibility = if (value) GONE else VISIBLE
        }

    var amountToPayText: String? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            amountText.text = value
        }

    var payText: String? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            payTextView.text = value
        }

    init {
        // The overlay is linked here so the button can resize it on touch and during its
        // animation.
        findViewById<SwipeToPayButton>(R.id.swipe_button)!!
            .setOverlayView(findViewById<SwipeToPayOverlay>(R.id.swipe_overlay)!!)
    }

    fun setOnSwipeListener(listener: () -> Unit) {
        // The button is looked up again on each call, and a later call replaces the listener set
        // before.
        findViewById<SwipeToPayButton>(R.id.swipe_button)!!
            .setListener(listener)
    }
}
