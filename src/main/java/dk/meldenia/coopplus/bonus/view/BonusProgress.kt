/*
 * This card view shows bonus progress against a fixed goal of 500. Depending on the value, it
 * shows a no-progress title, a remaining-amount title with an animated bar, or a completed title
 * that triggers a delayed frame animation. It also switches between a loading indicator and the
 * missing-card holder, and it has an empty state that changes only the title and icon.
 */
package dk.meldenia.coopplus.bonus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import dk.meldenia.coopplus.core.ui.BubbleLoadView
import jc.applyCardStyle
import ob.BonusLayoutIds
import ob.ColorRes
import ob.DrawableRes
import ob.IdRes
import ob.StringRes
import ze.formatRemaining
import ze.getColorCompat
import ze.layoutInflater

class BonusProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must come before the property initializers below, which look up the child views.
     */
    init {
        context.layoutInflater.inflate(BonusLayoutIds.bonusProgress, this, true)

        val card = findViewById<CardView>(IdRes.bonusCard)
        card.applyCardStyle()
    }

    private val titleView: TextView = findViewById(IdRes.bonusProgressTitle)
    private val bonusImage: ImageView = findViewById(IdRes.bonusImage)
    private val missingCardHolder: ViewGroup = findViewById(IdRes.missingBonusCardHolder)
    private val loadingView: BubbleLoadView = findViewById(IdRes.missingBonusLoading)
    private val progressView: CoopProgressView = findViewById(IdRes.bonusProgress)

    companion object

    fun setLoading(loading: Boolean) {
        if (loading) {
            // The holder is made INVISIBLE rather than GONE, so it keeps its place in the layout
            // while loading.
            missingCardHolder.visibility = View.INVISIBLE
            loadingView.visibility = View.VISIBLE
        } else {
            missingCardHolder.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }
    }

    /**
     * A value of exactly 0 skips the bar entirely. Any other value under 500, including a negative
     * one, takes the remaining branch. Values of 500 or more set the bar full without animating.
     * For example, 350 leaves 150 and uses the below-400 string, while 450 leaves 50 and uses the
     * above-400 string.
     */
    fun setBonusProgress(progress: Float) {
        progressView.max = 500
        if (progress == 0f) {
            bonusImage.imageTintList = ColorStateList.valueOf(context.getColorCompat(ColorRes.iconTint))
            bonusImage.setImageResource(DrawableRes.bonusIcon)
            titleView.setText(StringRes.bonusNoProgress)
        } else if (progress < 500) {
            bonusImage.imageTintList = ColorStateList.valueOf(context.getColorCompat(ColorRes.iconTint))
            bonusImage.setImageResource(DrawableRes.bonusIcon)
            val remaining = 500 - progress
            val formattedRemaining = remaining.formatRemaining()
            val remainingDescription = if (progress < 400) {
                context.getString(StringRes.bonusRemainingBelow400, formattedRemaining)
            } else {
                context.getString(StringRes.bonusRemainingAbove400, formattedRemaining)
            }
            titleView.text = remainingDescription
            animateProgress(progress)
        } else {
            titleView.setText(StringRes.bonusComplete)
            progressView.progress = 500
            playCompletedAnimation()
        }
    }

    /**
     * The 0-to-1 animator only serves as a delayed trigger. When it reports its start, the icon is
     * swapped to the animation resource, which must be an AnimationDrawable for the cast to
     * succeed, and its frames are started.
     */
    private fun playCompletedAnimation() {
        val completedAnimation = ValueAnimator.ofFloat(0f, 1f)
        completedAnimation.startDelay = 800
        completedAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                val tint = context.getColorCompat(ColorRes.iconTint)
                bonusImage.imageTintList = ColorStateList.valueOf(tint)
                bonusImage.setImageResource(DrawableRes.bonusAnimation)
                val frames = bonusImage.drawable as AnimationDrawable
                frames.start()
            }
        })
        completedAnimation.start()
    }

    /**
     * The bar always animates up from 0 after a 500 ms delay. The target is truncated to an Int,
     * so 349.9 ends at 349.
     */
    private fun animateProgress(progress: Float) {
        val animator = ValueAnimator.ofInt(0, progress.toInt())
        animator.addUpdateListener(::onProgressAnimationUpdate)
        animator.duration = 1000
        animator.startDelay = 500
        animator.start()
    }

    private fun onProgressAnimationUpdate(animator: ValueAnimator) {
        progressView.progress = animator.animatedValue as Int
    }

    fun showEmptyState() {
        titleView.setText(StringRes.bonusEmpty)
        bonusImage.imageTintList = ColorStateList.valueOf(context.getColorCompat(ColorRes.iconTint))
        bonusImage.setImageResource(DrawableRes.bonusIcon)
    }
}
