/*
 * Renders a member's bonus card with a progress bar, a title, a bonus icon and a loading
 * placeholder. setBonusProgress truncates amount and limit to whole numbers and, for a positive
 * amount, animates the bar from zero over one second. It also picks a start, remaining or complete
 * title. When the target reaches the bar's max, an animated icon replaces the static one after the
 * bar finishes.
 */
package com.ixtafen.bonus.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ixtafen.core.ui.BubbleLoadView
import app.extensions.formatNumberDefaultLocale
import app.extensions.getLayoutInflater
import bonus.BonusProgress
import resources.AnimatorIds
import resources.BonusProgressAmounts
import resources.BonusViewIds
import resources.DrawableIds
import resources.StringIds
import resources.ViewIds

class BonusProgressMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val header: TextView
    private val progressTitle: TextView
    private val bonusImage: ImageView
    private val missingBonusCardHolder: ViewGroup
    private val missingBonusLoading: BubbleLoadView
    private val progressView: CoopProgressView

    init {
        context.getLayoutInflater().inflate(BonusViewIds.progressMember, this, true)

        header = findViewById<TextView>(ViewIds.bonusHeader)!!
        progressTitle = findViewById<TextView>(ViewIds.bonusProgressTitle)!!
        bonusImage = findViewById<ImageView>(ViewIds.bonusImage)!!
        missingBonusCardHolder = findViewById<ViewGroup>(ViewIds.missingBonusCardHolder)!!
        missingBonusLoading = findViewById<BubbleLoadView>(ViewIds.missingBonusLoading)!!
        progressView = findViewById<CoopProgressView>(ViewIds.bonusProgress)!!

        val card = findViewById<CardView>(ViewIds.bonusCard)!!
        // Gives the card its state-driven animations from the cardStateAnimator resource.
        card.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorIds.cardStateAnimator)
    }

    private fun startIconAnimation() {
        bonusImage.setImageResource(DrawableIds.animatedBonusIcon)
        (bonusImage.drawable as AnimatedVectorDrawable).start()
    }

    private fun animateProgress(maxProgress: Int) {
        val progressAnimator = ValueAnimator.ofInt(0, maxProgress)
        progressAnimator.duration = 1000L
        progressAnimator.addUpdateListener { value: ValueAnimator ->
            progressView.progress = value.animatedValue as Int
        }

        // Compares against the max that setBonusProgress has just set, so the icon plays only when
        // the target fills the bar: 500 of 500 plays it, 499 does not.
        if (maxProgress >= progressView.max) {
            progressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    startIconAnimation()
                }
            })
        }

        progressAnimator.start()
    }

    fun showEmptyState() {
        progressTitle.setText(StringIds.noBonusText)
        bonusImage.setImageResource(DrawableIds.bonusIcon)
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // INVISIBLE keeps the card's space in the layout during loading, while the loader goes
            // back to GONE afterwards.
            missingBonusCardHolder.visibility = View.INVISIBLE
            missingBonusLoading.visibility = View.VISIBLE
        } else {
            missingBonusCardHolder.visibility = View.VISIBLE
            missingBonusLoading.visibility = View.GONE
        }
    }

    fun setBonusProgress(bonusProgress: BonusProgress) {
        val progress = bonusProgress.amount.value.toInt()
        val max = bonusProgress.limit.value.toInt()
        // Resets to the static icon on every call, so an earlier animated icon is replaced before
        // any new animation.
        bonusImage.setImageResource(DrawableIds.bonusIcon)

        val progressFloat = progress.toFloat()
        // With a zero or negative amount, max is left unchanged and nothing animates, so the bar
        // keeps its earlier state.
        if (progressFloat > 0f) {
            progressView.max = max
            animateProgress(progress)
        }

        // Finding out the appropriate progress bar title
        val titleView = progressTitle
        // A zero amount gets the start text. Amounts below the limit get the short remaining text
        // under 400 and the long one from 400 up; with a limit of 500, 250 takes the short text
        // and 450 the long one. Amounts at or above the limit take the complete text.
        val progressTitle = when {
            progress == 0 -> context.getString(StringIds.bonusStartText)
            progress < max -> {
                val remainingBonusAmount = BonusProgressAmounts.missingAmount(bonusProgress)
                val remainingAmountString = remainingBonusAmount.formatNumberDefaultLocale()
                if (progressFloat < 400f) context.getString(StringIds.remainingShortText, remainingAmountString)
                else context.getString(StringIds.remainingLongText, remainingAmountString)
            }
            else -> context.getString(StringIds.bonusCompleteText)
        }
        titleView.text = progressTitle
    }
}
