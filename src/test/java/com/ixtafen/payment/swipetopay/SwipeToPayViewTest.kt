/*
 * Exercises the swipe-to-pay control in a bare activity, measured and laid out at exactly 1000 by
 * 150 pixels so touch coordinates fall inside it. One test checks the texts and which view group
 * the active flag shows. The other sets the button's progress directly and sends only a release,
 * checking that the listener fires just when progress is at max.
 */
package com.ixtafen.payment.swipetopay

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.R

/** The swipe-to-pay control: shown active or inactive, and paying only when swiped to the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwipeToPayViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = SwipeToPayView(activity).also {
        activity.setContentView(it)
        // Exact specs plus an explicit layout give the view its size at once, without waiting for
        // a layout pass.
        it.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1000, 150)
    }
    private val button = view.findViewById<SwipeToPayButton>(R.id.swipe_button)!!

    /**
     * Builds a one-off event at x, at y 75 (the middle of the 150-pixel height), with no meta
     * state. It is handed straight to the button's `onTouchEvent`, bypassing view dispatch.
     */
    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        button.onTouchEvent(MotionEvent.obtain(now, now, action, x, 75f, 0))
    }

    @Test
    fun activeStatusSwitchesBetweenTheSwipeAndThePlainBar() {
        view.amountToPayText = "12,50 lei"
        view.payText = "Pay"
        assertEquals("12,50 lei", view.findViewById<TextView>(R.id.text_amount)!!.text)
        // Before `activeStatus` is set, the deactivated bar is the one shown.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.deactivated_view)!!.visibility)

        view.activeStatus = true
        assertEquals(View.GONE, view.findViewById<View>(R.id.deactivated_view)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.activated_views_group)!!.visibility)
    }

    @Test
    fun onlyAReleaseAtTheEndPays() {
        var paid = 0
        view.activeStatus = true
        view.setOnSwipeListener { paid++ }

        // A release at half progress, x 500, leaves `paid` at 0.
        button.progress = button.max / 2
        touch(MotionEvent.ACTION_UP, 500f)
        assertEquals(0, paid)

        // With progress at `max`, one release at x 990 fires the listener exactly once.
        button.progress = button.max
        touch(MotionEvent.ACTION_UP, 990f)
        assertEquals(1, paid)
    }
}
