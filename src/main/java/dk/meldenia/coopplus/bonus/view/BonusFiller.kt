/*
 * This custom view draws a filled circle sized to its width and animates a money balance toward a
 * target. Each animation frame updates both the price text and a CircleFillView, and then notifies
 * a listener when the target is reached. Drawing waits for onSizeChanged to supply a width, and
 * before that point every fill update is skipped. Once the balance reaches maxValue, the circle
 * fill latches as full.
 */
package dk.meldenia.coopplus.bonus.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.core.ui.MoneyTextView
import ob.BonusLayoutIds
import ob.ColorRes
import ob.IdRes
import ze.getColorCompat
import ze.layoutInflater

class BonusFiller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onAnimationFinishedListener: OnAnimationFinishedListener? = null

    private var viewWidth: Float = 0f

    private var isFilled = false

    /**
     * This block must stay above the findViewById initializers, because Kotlin runs initializers
     * in declaration order and the views exist only after inflation.
     */
    init {
        context.layoutInflater.inflate(BonusLayoutIds.bonusFiller, this, true)
    }

    private val animationBackground: CircleFillView = findViewById(IdRes.animationBackground)
    private val priceView: MoneyTextView = findViewById(IdRes.price)
    private val descriptionView: TextView = findViewById(IdRes.description)

    /**
     * This is the denominator of percent. With 0 and a positive balance, the ratio becomes
     * Infinity, which caps to 1 and marks the circle full.
     */
    var maxValue: Float = 0f

    private var balance: Float = 0f
    private var fillRatio = 0.85f
    var description: String = ""
        set(value) {
            field = value
            descriptionView.text = value
        }
    private var showDescriptionFlag = false
    var showDescription: Boolean
        get() = showDescriptionFlag
        set(value) {
            showDescriptionFlag = value
            descriptionView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * On the final frame, the value snaps to the exact target so that the equality check below
     * matches and the finished listener fires.
     */
    private fun onBalanceAnimationUpdate(value: Float, animator: ValueAnimator) {
        balance = if (animator.animatedFraction == 1f) value else animator.animatedValue as Float
        updateFill(balance)
        if (balance == value) {
            onAnimationFinishedListener?.onAnimationFinished()
        }
    }

    /**
     * This builds a square bitmap with the view's width as its side. For a width of 400, the
     * circle is centred at 200 with a radius of 200 × 0.85 = 170.
     */
    private fun drawAnimationBackground() {
        if (viewWidth <= 0) return

        val circlePaint = Paint()

        circlePaint.style = Paint.Style.FILL
        circlePaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
        circlePaint.color = context.getColorCompat(ColorRes.fillBackground)

        val bitmap = drawCircle(viewWidth, (viewWidth * 0.5f) * fillRatio, circlePaint)
        findViewById<ImageView>(IdRes.animationImage).setImageBitmap(bitmap)
        updateFill(0f)
    }

    /**
     * The price text follows every update, but the circle fill stops changing after isFilled
     * latches. The latch is computed from the balance field rather than from the argument.
     */
    private fun updateFill(balance: Float) {
        if (viewWidth <= 0) return
        priceView.setAmount(balance)
        if (isFilled) return
        animationBackground.setValue(balance)
        // Once the balance reaches the max value the circle stays full
        isFilled = 1 - percent <= 0f
    }

    /**
     * The ratio is capped at 1. For example, with maxValue 500, a balance of 250 gives 0.5 and a
     * balance of 600 gives 1.
     */
    private val percent: Float
        get() = minOf(1f, balance / maxValue)

    fun getBalance(): Float {
        return balance
    }

    /**
     * A changed value animates from the current balance to the new one over 1000 ms. An unchanged
     * value reports finished at once, so callers still get a callback.
     */
    fun setBalance(value: Float) {
        if (value != balance) {
            val values = floatArrayOf(balance, value)
            val animator = ValueAnimator.ofFloat(*values)
            animator.duration = 1000
            animator.addUpdateListener {
                onBalanceAnimationUpdate(value, it)
            }
            animator.start()
        } else {
            onAnimationFinishedListener?.onAnimationFinished()
        }
    }

    fun setOnAnimationFinished(listener: OnAnimationFinishedListener) {
        this.onAnimationFinishedListener = listener
    }

    /**
     * This is the first point where a real width is known, so the circle bitmap is rebuilt here
     * and the fill is reset.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        drawAnimationBackground()
    }

    companion object {
        private fun drawCircle(width: Float, radius: Float, paint: Paint): Bitmap {
            val imageSize = width.toInt()
            val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val center = width * 0.5f
            canvas.drawCircle(center, center, radius, paint)
            return bitmap
        }
    }

    interface OnAnimationFinishedListener {
        fun onAnimationFinished()
    }
}
