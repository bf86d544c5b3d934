/*
 * Shows an amount with two press-and-hold panels and a tappable middle container, and turns
 * touches into calls on an AmountSwitcherController. Holding a panel launches a coroutine on the
 * main thread that repeats the controller call until the panel is let go; it repeats faster after
 * three seconds. Width switches between two dimension values, either at once through layoutParams
 * or through a ValueAnimator. The animating flag blocks new timers while a width animation runs.
 * Controller calls only happen after setAmountSwitcherController has been given a non-null
 * controller.
 */
package com.ixtafen.shoppinglist

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.binding.AmountSwitcherController
import app.binding.R
import app.binding.setOnPressAndReleaseListener
import app.databinding2.HeaderBinding
import app.extensions.isAnimationEnabled
import app.extensions.getLayoutInflater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class AmountSwitcherView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * SupervisorJob keeps one failed timer from cancelling the others; release() cancels it and
     * refresh() (the row attached again) makes a new one.
     */
    private var job = SupervisorJob()

    /**
     * This is a getter, so it reads job on every launch; timers started after refresh() run in the
     * new job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    /**
     * Every use goes through ?., so before a controller is set, presses still start timers but
     * those timers do nothing.
     */
    private var amountSwitcherController: AmountSwitcherController? = null

    private val binding: HeaderBinding

    private val compactWidth: Int
    private val expandedWidth: Int

    private var animator: Animator? = null
    private var animating = false

    /**
     * Read from the styled attribute, defaulting to 0. Mode 0 means compact and any other value
     * means expanded.
     */
    private var initialMode: Int

    init {
        this.compactWidth =
                context.resources.getDimensionPixelSize(R.dimen.shopping_list_header_compact_width)
        this.expandedWidth =
                context.resources.getDimensionPixelSize(R.dimen.shopping_list_header_expanded_width)

        this.binding = HeaderBinding.inflate(context.getLayoutInflater(), this, true)

        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.AmountSwitcherView,
                0,
                0)
        initialMode = typedArray.getInt(R.styleable.AmountSwitcherView_initialMode, 0)
        // In init the view usually has no parent yet, so the width is applied on the first layout
        // pass, when layoutParams exist.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            setInitialMode(initialMode)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int) {
                    // The listener removes itself first, so only the first layout applies the
                    // initial mode and later layouts, such as those the width animation causes,
                    // keep their width.
                    v.removeOnLayoutChangeListener(this)
                    setInitialMode(initialMode)
                }
            })
        }
        // Drawable alpha runs from 0 to 255, so 0x7f (127) draws the subtitle background at about
        // half opacity.
        binding.subtitle.background.alpha = 0x7f
        typedArray.recycle()
        // The Long from the press callback is the hold start time used by computeRepeatDelay.
        // Releasing either panel cancels every running timer.
        binding.rightPanel.setOnPressAndReleaseListener(
                { launched ->
                    if (!animating) {
                        startTimer(launched) {
                            amountSwitcherController?.onIncrease()
                        }
                    }
                },
                { cancelTimer() })
        binding.leftPanel.setOnPressAndReleaseListener(
                { launched ->
                    if (!animating) {
                        startTimer(launched) {
                            amountSwitcherController?.onRemovePressed()
                        }
                    }
                },
                { cancelTimer() })
        binding.container.setOnClickListener(View.OnClickListener(this::onAmountClick))
    }

    private fun animateWidth(mode: Int) {
        // Cancelling the previous animator stops two animators writing the width at once, and its
        // cancel listener clears animating.
        animator?.cancel()
        // Mode 1 animates from compactWidth to expandedWidth; any other mode animates the reverse.
        // It always starts from the fixed end width, not the current width. For example,
        // collapse() runs from expandedWidth to compactWidth over 250 ms.
        val newAnimator =
                ValueAnimator.ofInt(if (mode == 1) compactWidth else expandedWidth,
                                    if (mode == 1) expandedWidth else compactWidth).apply {
                    duration = 250L
                    addUpdateListener(this@AmountSwitcherView::onAnimationUpdate)
                    // The start listener sets animating, and the end and cancel listeners clear
                    // it, so presses are ignored only while the width is moving.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) = Unit

                        override fun onAnimationEnd(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) = Unit

                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) = Unit

                        override fun onAnimationEnd(animation: Animator) = Unit

                        override fun onAnimationStart(animation: Animator) = Unit

                        override fun onAnimationCancel(animation: Animator) {
                            animating = false
                        }
                    })
                }

        newAnimator.start()
        animator = newAnimator
    }

    private fun onAnimationUpdate(it: ValueAnimator) {
        val params = layoutParams
        // The value is an Int because the animator was built with ofInt. Assigning layoutParams
        // again makes the new width take effect.
        params.width = it.animatedValue as Int
        layoutParams = params
    }

    private fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun setInitialMode(mode: Int) {
        val params = layoutParams
        // setExpanded passes 1 or 0 here. Any non-zero mode counts as expanded.
        params.width = if (mode == 0) {
            compactWidth
        } else {
            expandedWidth
        }
        layoutParams = params
    }

    fun updateVisibility(controller: AmountSwitcherController) {
        // For example, with amount 3 and the limit not reached, the container is shown and the
        // right panel is hidden. With amount 0, the container is hidden and the right panel is
        // shown.
        val flag = !controller.isLimitReached && controller.amount != 0
        binding.container.visibility = if (flag) View.VISIBLE else View.GONE
        binding.rightPanel.visibility = if (flag) View.GONE else View.VISIBLE
    }

    fun setAmount(amount: Int) {
        binding.subtitle.text = amount.toString()
        binding.label.text = amount.toString()
    }

    fun setButtonLimitColors(controller: AmountSwitcherController) {
        val isReachedLimit = controller.isLimitReached
        // When the limit is reached, the right panel is selected if amount is at least maxAmount
        // or below minAmount; for example, max 5 and amount 5 gives selected. Otherwise it is
        // selected whenever amount is non-zero.
        binding.rightPanel.isSelected =
                if (isReachedLimit) controller.maxAmount <= controller.amount || controller.amount < controller.minAmount else !(controller.amount == 0)
        // The left panel is selected only when amount is greater than maxAmount.
        binding.leftPanel.isSelected = controller.amount > controller.maxAmount
        binding.subtitle.isSelected = controller.amount != 0
    }

    /**
     * job.cancel() stops the timers: until refresh() makes a new job, presses launch timers that are
     * cancelled at once.
     */
    fun release() {
        // The controller is notified before the animation and timers are stopped.
        amountSwitcherController?.onAddPressed()
        cancelAnimation()
        job.cancel()
    }

    fun setExpanded(expanded: Boolean, animated: Boolean) {
        // When animation is not requested or animations are off, the width jumps straight to the
        // target mode.
        if (animated && context.isAnimationEnabled) {
            if (expanded) {
                expand()
            } else {
                collapse()
            }
        } else {
            setInitialMode(if (expanded) 1 else 0)
        }
    }

    private fun onAmountClick(view: View) {
        amountSwitcherController?.onDecrease()
    }

    private fun startTimer(launched: Long, print: () -> Unit) {
        // The action runs at once and then after each delay. Because delay is a cancellation
        // point, cancelTimer() or release() ends the loop. Held for 5 s, it runs about every 200
        // ms for 3 s, then every 20 ms.
        launch {
            while (true) {
                print()
                delay(computeRepeatDelay(launched))
            }
        }
    }

    // Repeats faster once the button has been held for more than three seconds.
    private fun computeRepeatDelay(started: Long): Long {
        val current = System.currentTimeMillis()
        // For example, launched = 1000 and current = 4500 give 3500 > 3000, so the delay is 20 ms.
        return if (current - started > 3000L) 20L else 200L
    }

    private fun collapse() = animateWidth(0)

    private fun expand() {
        animateWidth(1)
    }

    // Stops the running timers but keeps the scope usable for the next press.
    private fun cancelTimer() {
        job.cancelChildren()
    }

    fun setAmountSwitcherController(controller: AmountSwitcherController?) {
        // A null is ignored, so this method cannot clear a controller that is already set.
        if (controller == null) {
            return
        }
        amountSwitcherController = controller
    }

    fun refresh() {
        // The controller's onReleased is called before the new job is made.
        amountSwitcherController?.onReleased()
        // Attached again after release(): a new job, so presses launch timers again.
        job = SupervisorJob()
    }
}
