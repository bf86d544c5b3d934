/*
 * A vertical LinearLayout showing a hint bubble with an optional title, a message and optional
 * left and right buttons, plus a small arrow pointing at a horizontal anchor. The arrow can only
 * be placed after layout, so init posts a block that captures the bubble's width and the
 * container's margins and then inserts the arrow before the bubble when it is shown below, or
 * after it otherwise. show and dismiss run circular reveal animations centred on animationCenterX
 * and animationCenterY. When animations are disabled, dismiss hides the view and runs its callback
 * at once.
 */
package hint

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.extensions.dpToPx
import app.extensions.isAnimationEnabled
import app.extensions.getLayoutInflater
import app.extensions.resolveThemeAttribute
import app.image.setTextFromModel
import app.searchbar.ColorRes
import app.searchbar.DimenDefaults
import app.ui.text.TextResource
import ui.bindings.ViewHintBinding

class HintBubble(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    title: TextResource,
    message: TextResource,
    private val shownBelow: Boolean = false,
    private val animationCenterX: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    companion object
    /**
     * Holds the laid-out width and the container margins. Each stays 0 until the posted block in
     * init copies them, which is why ArrowView is only built after that.
     */
    private var bubbleWidth = 0
    private var topMargin = 0
    private var bottomMargin = 0
    private var leftMargin = 0
    private var rightMargin = 0
    /**
     * This inset is added to each side margin when the arrow's left offset is clamped.
     */
    private val arrowSize: Float =
        resources.getDimension(DimenDefaults.hintArrowInset)
    /**
     * The reveal centre is at the top edge when the bubble sits below its anchor, and 150dp down
     * from the top otherwise.
     */
    private var animationCenterY: Int = if (shownBelow) 0 else dpToPx(150).toInt()
    
    /**
     * Because the layout is inflated with attachToParent true, its views become children of this
     * layout before the arrow is inserted among them.
     */
    private val binding = ViewHintBinding.inflate(
        context.getLayoutInflater(), this, true)

    /**
     * It is an inner class so it can read the outer bubble's width, margins and shownBelow. It
     * must therefore be created only after those values are captured.
     */
    private inner class ArrowView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : View(context, attrs, defStyle) {
        private val arrowWidth = dpToPx(15).toInt()
        private val arrowHeight = dpToPx(12).toInt()
        private val cornerEffect: CornerPathEffect = CornerPathEffect(6f)
        private val paint: Paint = Paint()
        private val path: Path = Path()
        init {
            ViewCompat.setElevation(this, 10f)
            val params =
                LinearLayout.LayoutParams(arrowWidth, arrowHeight)
            params.setMargins()
            layoutParams = params
            // A software layer is used because hardware rendering ignores shadow layers on shapes
            // in older Android versions, so the shadow would not appear.
            setLayerType(LAYER_TYPE_SOFTWARE, null)

            paint.color = context.resolveThemeAttribute(ColorRes.hintBackground)
            paint.strokeWidth = 1f
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.isAntiAlias = true
            // Masking black with 0x80000000 keeps only alpha 0x80, which gives a roughly
            // half-transparent black shadow.
            paint.setShadowLayer(5f, 0f, 0f, Color.BLACK and 0x80000000.toInt())
            paint.pathEffect = cornerEffect
        }

        // Keeps the arrow under the bubble's rounded corners and overlaps it with the bubble edge
        private fun LinearLayout.LayoutParams.setMargins() {
            // Example: leftMargin 16, arrowSize 8, bubbleWidth 300 and rightMargin 16 give a range
            // of 24 to 276. An anchor at 10 with arrowWidth 30 gives -5, which is clamped to 24.
            // coerceIn throws IllegalArgumentException if min exceeds max.
            val minMargin = this@HintBubble.leftMargin + arrowSize.toInt()
            val maxMargin = bubbleWidth - arrowSize.toInt() - this@HintBubble.rightMargin
            val left =
                (animationCenterX - arrowWidth / 2).coerceIn(minMargin, maxMargin)

            leftMargin = left
            // The margin on the side facing the bubble is negative, so the arrow overlaps the
            // container's margin by 2px more. For example, topMargin 8 gives bottomMargin -10.
            if (shownBelow) {
                bottomMargin = (-this@HintBubble.topMargin - 2f).toInt()
            } else {
                topMargin = (-this@HintBubble.bottomMargin - 2f).toInt()
            }
        }

        override fun onDraw(canvas: Canvas) {
            // The path object is reused on every draw, so it has to be cleared first.
            path.reset()
            // When shown below, the apex sits at the top middle and points up. Otherwise the apex
            // sits at the bottom middle and points down.
            if (shownBelow) {
                path.moveTo(arrowWidth / 2f, 0f)
                path.lineTo(0f, arrowHeight.toFloat())
                path.lineTo(arrowWidth.toFloat(), arrowHeight.toFloat())
                path.lineTo(arrowWidth / 2f, 0f)
            } else {
                path.moveTo(arrowWidth / 2f, arrowHeight.toFloat())
                path.lineTo(0f, 0f)
                path.lineTo(arrowWidth.toFloat(), 0f)
                path.lineTo(arrowWidth / 2f, arrowHeight.toFloat())
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    init {
        orientation = VERTICAL


        // The title takes no space when it is empty.
        binding.hintTitle.visibility = if (title.isNotEmpty()) VISIBLE else GONE
        binding.hintTitle.setTextFromModel(title)
        binding.hintBody.setTextFromModel(message)

        // The block is posted so that width and margins are read after the layout pass, because
        // width reads 0 before then.
        binding.root.post {
            bubbleWidth = width
            topMargin = (binding.bubbleContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            bottomMargin = (binding.bubbleContainer.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            leftMargin = (binding.bubbleContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            rightMargin = (binding.bubbleContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            // Index 0 puts the arrow above the bubble and index 1 puts it below.
            addView(ArrowView(context), if (shownBelow) 0 else 1)
        }
    }

    fun show() {
        // With animations off, the view is left as it is and no reveal runs.
        if (!context.isAnimationEnabled) return
        // The reveal grows from radius 0 to 420dp over 400 ms.
        val anim = ViewAnimationUtils.createCircularReveal(
            this,
            animationCenterX,
            animationCenterY,
            0f,
            dpToPx(420)
        )

        anim.duration = 400L
        anim.start()
    }

    fun dismiss(onViewDismissedCallback: Runnable, animate: Boolean) {
        // Hides at once and runs the callback without any animation in this case; the reveal path
        // runs only when animate is true and animations are enabled.
        if (!animate || !context.isAnimationEnabled) {
            visibility = GONE
            onViewDismissedCallback.run()
            return
        }
        // This reverse reveal shrinks from 420dp to 0.
        val anim = ViewAnimationUtils.createCircularReveal(
            this, animationCenterX, animationCenterY, dpToPx(420), 0f
        ).setDuration(400L)

        // Hiding and the callback wait for the animation to end, so the shrink stays visible and
        // the callback always runs after GONE.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setVisibility(GONE)
                onViewDismissedCallback.run()
            }
        })

        anim.start()
    }

    /**
     * Calling this again replaces the button's text and listener.
     */
    fun setLeftHint(buttonText: TextResource, clickListener: OnClickListener) {
        binding.leftHintButton.setOnClickListener(clickListener)
        binding.leftHintButton.setTextFromModel(buttonText)
        binding.leftHintButton.visibility = VISIBLE
    }

    fun setRightHint(buttonText: TextResource, clickListener: OnClickListener) {
        binding.rightHintButton.setOnClickListener(clickListener)
        binding.rightHintButton.setTextFromModel(buttonText)
        binding.rightHintButton.visibility = VISIBLE
    }
}
