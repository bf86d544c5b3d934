/*
 * A centred LinearLayout that inflates the smiley rating layout and shows the current rating
 * through its binding. A tap in the layout reaches onRatingClicked through RatingState, which
 * stops any animation, stores the rating and tells the listener. An optional animation writes a
 * sequence of ratings through the same setter, and the listener is never called for those values.
 * Stopping the animation, whether by a tap, a direct call or detaching from the window, resets the
 * rating to -1.
 */
package com.ixtafen.customerfeedback.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import app.extensions.getLayoutInflater
import app.feedback.LayoutIds
import databinding.RatingBinding

class SmileyRatingBar @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

	fun interface OnRatingChangeListener {

		fun onRatingChanged(value: Int)
	}

	/** The rating layout's smileys report a tap with their rating (1 to 5) through this. */
	fun interface RatingState {

		fun select(rating: Int)
	}

	private val binding = RatingBinding.inflate(context.getLayoutInflater(), this, true)
	private var listener: OnRatingChangeListener? = null
	private var animator: Animator? = null

	/**
	 * -1 is both the starting value and the value set when a running animation is stopped. Every
	 * assignment, whether from a tap, the animation or outside code, is pushed into the binding.
	 */
	var rating: Int = -1
		set(value) {
			field = value
			binding.setRatingValue(value)
		}

	init {
		gravity = Gravity.CENTER
		// The method reference is turned into the RatingState fun interface, so taps in the layout
		// call onRatingClicked.
		binding.setRatingState(::onRatingClicked)
	}

	private fun onRatingClicked(rating: Int) {
		stopAnimation()
		this.rating = rating
		listener?.onRatingChanged(rating)
	}

	private fun createAnimator() {
		// The value runs 5 down to 1 and then up to 6. The duration is ten times the integer
		// resource: a value of 100 gives 1000 ms, spread linearly over the nine steps between the
		// ten values.
		animator = ValueAnimator.ofInt(5, 4, 3, 2, 1, 2, 3, 4, 5, 6).apply {
			startDelay = resources.getInteger(LayoutIds.secondLayout).toLong()
			duration = 10 * resources.getInteger(LayoutIds.firstLayout).toLong()
			interpolator = LinearInterpolator()
			addUpdateListener { onAnimationUpdate(animator = this, animation = it) }
		}
	}

	private fun onAnimationUpdate(
		animator: ValueAnimator,
		animation: ValueAnimator,
	) {
		// The animator passed in and the update's animation are the same object, so either one
		// gives the current value.
		rating = animator.animatedValue as Int
	}

	fun startAnimation() {
		// The animator is created on first use. A later call while it is started, including during
		// its start delay, does nothing.
		if (animator == null)
			createAnimator()
		if (animator?.isStarted == true)
			return
		animator?.start()
	}

	fun stopAnimation() {
		animator?.apply {
			// Only a started animator, including one still in its start delay, is cancelled and
			// dropped; a finished one is kept and can be started again.
			if (isStarted) {
				rating = -1
				cancel()
				animator = null
			}
		}
	}

	/**
	 * Cancelling here stops update callbacks from writing the rating after the view has left the
	 * window.
	 */
	override fun onDetachedFromWindow() {
		stopAnimation()
		super.onDetachedFromWindow()
	}

	/**
	 * Passing null removes the current listener.
	 */
	fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
		this.listener = listener
	}
}
