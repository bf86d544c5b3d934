/*
 * Displays one blob as a circular card. setBlob binds the content and picks text constraints,
 * gravity, text sizes, colors and the view size, all multiplied by the ratio from setScaleRatio,
 * so that ratio must be set first because the scale starts at zero. Every touch is intercepted and
 * routed to whichever of the header or footer circles contains it, and primary and secondary
 * actions go to one BlobClickListener. playAnimation either runs a ValueAnimator kept in animator,
 * which startAnimation can rerun after a delay, or plays a Lottie file while swapping the card for
 * the animation view. Animations are torn down when the view stops or detaches.
 */
package app.resources2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.amount.AmountUi
import app.extensions.isAnimationEnabled
import com.ixtafen.blobs.Blob
import com.ixtafen.core.ui.utils.resolveColor
import com.ixtafen.core.ui.utils.runOnViewStop
import ui.blob.BlobFragmentBinding
import kotlin.math.pow

class BlobView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: BlobFragmentBinding
    private val inflater: LayoutInflater
    private var clickListener: BlobClickListener? = null
    /**
     * Multiplier for every pixel size set in setBlob and playAnimation; it stays 0 until
     * setScaleRatio is called, which collapses those sizes to zero.
     */
    private var scale: Float = 0f

    init {
        inflater = LayoutInflater.from(context)
        // Attaching to this FrameLayout makes the inflated card a child of this view, reachable
        // through binding.
        binding = BlobFragmentBinding.inflate(inflater, this, true)
        // Animations are torn down when the view stops as well as when it detaches.
        runOnViewStop { resetAnimations() }
    }

    /**
     * The end and cancel callbacks of a Lottie run call this to bring the card back in place of
     * the animation view.
     */
    private fun showStaticImage() {
        binding.cardFooter.visibility = View.VISIBLE
        binding.cardBody.visibility = View.VISIBLE
        binding.animationView.visibility = View.GONE
    }

    private fun showLottieView() {
        binding.animationView.visibility = View.VISIBLE
        binding.cardFooter.visibility = View.GONE
        binding.cardBody.visibility = View.GONE
    }

    /**
     * Listeners are removed before cancelling, so the cancel does not fire the blob animation's
     * end or cancel callbacks. Unlike cancelAnimation, this keeps the animator reference.
     */
    private fun resetAnimations() {
        animator?.removeAllListeners()
        animator?.cancel()
        binding.animationView.cancelAnimation()
        binding.animationView.removeAllAnimatorListeners()
    }

    /**
     * Treats the view's on-screen rectangle as a circle around its centre with a radius of half
     * its width, and compares squared distances in raw screen coordinates. For example, with width
     * 100 centred at (150, 200), a touch at (180, 240) gives 30² + 40² = 2500, which equals 50²,
     * so it counts as inside.
     */
    private fun isPointInCircle(e: MotionEvent, v: View): Boolean {
        val rect = Rect()
        v.getGlobalVisibleRect(rect)
        val r2 = (rect.width() / 2).toDouble().pow(2)
        val p2 = (e.rawX - rect.exactCenterX()).toDouble().pow(2) + (e.rawY - rect.exactCenterY()).toDouble().pow(2)
        return p2 <= r2
    }

    /**
     * Every touch is taken from the children, so onTouchEvent below decides which circle receives
     * it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The header is checked before the footer. A touch outside both circles falls back to the
        // default FrameLayout handling.
        val interactiveChild = listOf(binding.cardHeader, binding.cardFooter).find { isPointInCircle(event, it) }
            ?: return super.onTouchEvent(event)

        // Only the up event reaches the listener, chosen by the matched child's id. A blob must
        // already be bound through setBlob, or the non-null assertion throws.
        if (event.action == MotionEvent.ACTION_UP) {
            interactiveChild.onTouchEvent(event)
            when (interactiveChild.id) {
                R.id.primaryAction -> clickListener?.onPrimaryAction(this, binding.blob!!)
                R.id.secondaryAction -> clickListener?.onSecondaryAction(this, binding.blob!!)
            }
        } else {
            // Down and move events are forwarded as well, so the child sees the whole gesture.
            interactiveChild.onTouchEvent(event)
        }
        return true
    }

    /**
     * An id of -1 leaves the view's own id in place.
     */
    fun setBlob(blob: Blob) {

        // View properties
        if (blob.id != -1) id = blob.id
        // Content
        binding.blob = blob

        // Constrain the value text to the first element that has content
        (binding.valueText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Title takes precedence, then interactive, then small title. When none applies, the
            // constraint keeps whatever value it already had.
            when {
                blob.hasTitle() -> {
                    topToBottom = binding.subtitleText.id
                }
                blob.isInteractive() -> {
                    topToBottom = binding.amountText.id
                }
                blob.hasSmallTitle() -> {
                    topToBottom = binding.labelText.id
                }
            }
        }
        // These are the same three conditions as above. When something sits above, the value text
        // hangs from the top; otherwise it is centred.
        if (blob.hasTitle() || blob.isInteractive() || blob.hasSmallTitle()) {
            binding.valueText.gravity = Gravity.TOP.or(Gravity.CENTER_HORIZONTAL)
        } else {
            binding.valueText.gravity = Gravity.CENTER
        }
        // Set gravity for subtitle
        if (blob.hasSubtitle()) {
            binding.subtitleText.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
        } else {
            binding.subtitleText.gravity = Gravity.CENTER
        }
        // Sizes are raw pixels times scale. For a LARGE blob at scale 2, the amount text is 56 px
        // and its currency and fraction parts are 28 px.
        if (blob.size == Blob.Size.LARGE) {
            binding.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * scale)
            binding.amountText.setCurrencyTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale)
            binding.amountText.setFractionTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale)
            binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale)
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale)
        } else {
            binding.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * scale)
            binding.amountText.setCurrencyTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scale)
            binding.amountText.setFractionTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scale)
            binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scale)
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * scale)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scale)
        }
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * scale)
        // Set text colors
        val textColor = context.resolveColor(DrawableIds.secondResId)
        binding.amountText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)
        binding.labelText.setTextColor(textColor)
        binding.valueText.setTextColor(context.resolveColor(TitleIds.titleResId))
        // Set size
        val size = (blob.size.value * scale).toInt()

        // This is skipped when the view has no layout params yet. Reassigning the params makes the
        // view lay out again. A radius of half the side turns both cards into circles: a size
        // value of 100 at scale 1.5 gives a 150 px square with radius 75.
        this.layoutParams?.apply {
            height = size
            width = size
            binding.cardFooter.radius = size.toFloat() / 2
            binding.cardBody.radius = size.toFloat() / 2
            layoutParams = this
        }
        // The badge is read but not shown
        blob.badge
    }

    /**
     * A null amount hides the amount text instead of clearing it.
     */
    fun setBalance(amount: AmountUi?) {
        if (amount != null) {
            binding.amountText.showAmount(amount.value, amount.currency.shortForm)
            binding.amountText.visibility = View.VISIBLE
        } else {
            binding.amountText.visibility = View.GONE
        }
    }

    fun setOnClickListener(listener: BlobClickListener?) {
        clickListener = listener

    }

    /**
     * Holds the animator of the last ScaleAnimation run; Lottie runs are held by the animation
     * view instead.
     */
    private var animator: Animator? = null

    /**
     * Dropping the reference makes startAnimation do nothing until playAnimation creates a new
     * animator.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Reruns the current animator after delay milliseconds. The delay stays on the animator for
     * later starts.
     */
    fun startAnimation(delay: Long) {
        animator?.startDelay = delay
        animator?.start()
    }

    fun playAnimation(blobAnimation: BlobAnimation) {
        // Animation types other than these two are ignored.
        when (blobAnimation) {
            is ScaleAnimation -> {
                // Any running scale animator is cancelled first. Its listeners are kept, so its
                // end callback still fires.
                cancelAnimation()
                animator = ValueAnimator.ofFloat(
                    blobAnimation.fromValue,
                    blobAnimation.toValue
                ).apply {
                    // The configurator runs before the listeners are added, so it can set duration
                    // and interpolator before start.
                    blobAnimation.animatorConfigurator.invoke(this)
                    // Each frame hands the current value and this view to the animation, which
                    // applies it, for example as scale.
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        blobAnimation.onAnimationUpdated.invoke(value, this@BlobView)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            blobAnimation.onAnimationStarted?.invoke(this@BlobView)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            blobAnimation.onAnimationEnded?.invoke(this@BlobView)
                        }
                    })
                }
                animator?.start()
            }
            is LottieBlobAnimation -> {
                // With animations disabled nothing plays and only the end callback is called, so
                // callers waiting on it still proceed.
                if (this.context.isAnimationEnabled) {
                    with(binding.animationView) {
                        // Inside with, this cancels the animation view's own run, not the BlobView
                        // animator.
                        cancelAnimation()
                        // The file size is scaled like the blob: 80 at scale 2 gives 160 px.
                        val sizeDp = (blobAnimation.size * scale).toInt()
                        layoutParams?.apply {
                            height = sizeDp
                            width = sizeDp
                            layoutParams = this
                        }
                        repeatCount = blobAnimation.repeatCount
                        setAnimation(blobAnimation.fileName)
                        addAnimatorListener(object : AnimatorListenerAdapter() {

                            override fun onAnimationStart(a: Animator) {
                                blobAnimation.onAnimationStarted?.invoke(this@BlobView)
                                // The card is hidden only once playback actually starts.
                                this@BlobView.showLottieView()
                            }

                            override fun onAnimationEnd(a: Animator) {
                                blobAnimation.onAnimationEnded?.invoke(this@BlobView)
                                this@BlobView.showStaticImage()
                                // The listener removes itself, so later plays do not stack
                                // listeners or fire old callbacks.
                                this@BlobView.binding.animationView.removeAnimatorListener(this)

                            }

                            // A cancel restores the card just as an end does.
                            override fun onAnimationCancel(a: Animator) {
                                blobAnimation.onAnimationCancelled?.invoke(this@BlobView)
                                this@BlobView.showStaticImage()

                                this@BlobView.binding.animationView.removeAnimatorListener(this)
                            }

                            override fun onAnimationRepeat(a: Animator) {
                                blobAnimation.onAnimationRepeat?.invoke(this@BlobView)

                            }
                        })

                        // Shown before play; the start callback then hides the card body and
                        // footer.
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                } else {
                    blobAnimation.onAnimationEnded?.invoke(this)
                }
            }
        }
    }

    /**
     * Stops animator callbacks from reaching a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimations()
    }

    /**
     * Must be called before setBlob and playAnimation, which read scale at call time. A later
     * change does not resize what is already set.
     */
    fun setScaleRatio(ratio: Float) {
        scale = ratio
    }

    /**
     * Receives the tapped view together with the blob bound at the time of the tap.
     */
    interface BlobClickListener {
        fun onPrimaryAction(view: BlobView, blob: Blob)
        fun onSecondaryAction(view: BlobView, blob: Blob)
    }

    interface BlobViewListener {
        fun onBlobViewUpdated(blobView: BlobView)
    }
}
