/*
 * Displays a money amount over a circular fill that animates toward a balance. Each size change
 * draws a theme-coloured circle bitmap at 85% of the width and resets the shown amount to zero.
 * setBalance then runs a one-second animation, and every frame updates the price text and, until
 * full, the CircleFillView. The listener fires when the animated balance lands on the target.
 */
package com.ixtafen.bonus.view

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
import com.ixtafen.core.ui.MoneyTextView
import app.extensions.getLayoutInflater
import app.extensions.resolveThemeAttribute
import resources.BonusViewIds
import resources.ColorRes
import resources.ViewIds

class BonusFiller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val animationBackground: CircleFillView
    private val price: MoneyTextView
    private val descriptionView: TextView
    private var animationListener: OnAnimationFinishedListener? = null
    /**
     * Last measured width in pixels. It stays zero until the first size change, and while zero all
     * drawing and value updates are skipped.
     */
    private var width = 0f
    /**
     * Latches true once the balance reaches maxValue and is never set back, so later frames only
     * update the price text.
     */
    private var isFilled = false
    private var balance = 0f
    /**
     * Radius as a fraction of half the width; a 200px view gets 200 * 0.5 * 0.85 = 85.
     */
    private var radiusFactor = 0.85f

    var maxValue = 0f

    var description: String = ""
        set(value) {
            field = value
            descriptionView.text = value
        }

    var showDescription: Boolean = false
        set(value) {
            field = value
            descriptionView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        context.getLayoutInflater().inflate(BonusViewIds.bonusFiller, this, true)
        animationBackground = findViewById<CircleFillView>(ViewIds.animationBackground)!!
        price = findViewById<MoneyTextView>(ViewIds.price)!!
        descriptionView = findViewById<TextView>(ViewIds.description)!!
    }

    /**
     * Fill ratio capped at 1: a balance of 30 with maxValue 40 gives 0.75, and a balance of 50
     * gives 1.
     */
    private val percent: Float
        get() = minOf(1.0f, balance / maxValue)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        updateAnimationBackground()
    }

    private fun updateAnimationBackground() {
        if (width <= 0f) {
            return
        }

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
        paint.color = context.resolveThemeAttribute(ColorRes.bonusFill)

        val radius = width * 0.5f * radiusFactor
        val bitmap = drawCircleBitmap(width, radius, paint)

        findViewById<ImageView>(ViewIds.fillImage)!!.setImageBitmap(bitmap)
        // Redrawing resets the shown amount to zero, not to the current balance.
        setDisplayedValue(0f)
    }

    private fun setDisplayedValue(value: Float) {
        if (width <= 0f) {
            return
        }

        price.amount = value

        if (isFilled) {
            return
        }

        animationBackground.setValue(value)
        // Because percent is capped at 1, this becomes true once balance reaches a positive
        // maxValue.
        isFilled = 1 - percent <= 0f
    }

    fun setBalance(newBalance: Float) {
        // An unchanged balance skips the animation but still notifies the listener, so anyone
        // waiting for completion still hears back.
        if (newBalance == balance) {
            animationListener?.onAnimationFinished()
            return
        }

        val animator = ValueAnimator.ofFloat(balance, newBalance)
        animator.duration = 1000L
        animator.addUpdateListener { value ->
            balance = if (value.animatedFraction == 1f) newBalance else value.animatedValue as Float
            setDisplayedValue(balance)

            if (balance == newBalance) {
                animationListener?.onAnimationFinished()
            }
        }
        animator.start()
    }

    fun getBalance(): Float = balance

    fun setOnAnimationFinished(listener: OnAnimationFinishedListener) {
        animationListener = listener
    }

    interface OnAnimationFinishedListener {
        fun onAnimationFinished()
    }

    companion object CircleBitmapFactory {
        private fun drawCircleBitmap(size: Float, radius: Float, paint: Paint): Bitmap {
            val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val center = size * 0.5f

            canvas.drawCircle(center, center, radius, paint)
            return bitmap
        }
    }
}
