/*
 * Holds the gift screen's state and Lottie sequencing as bindable fields, and calls back into the
 * fragment through the Listener kept in userData. The fragment supplies both compositions; the
 * wiggle one is shown unless skipWiggleAnimation is set. Subclasses report loading through
 * onGiftLoaded and the wiggle's end through finishWiggle. Finishing, either after a 500 ms timer
 * or through endAnimationAction, asks the listener to play the entry animation. It then swaps in
 * the unwrap composition with a repeat count of 0.
 */
package gift

import com.airbnb.lottie.LottieComposition
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.databinding.BR

abstract class GiftViewModel : BaseViewModel<GiftViewModel.Listener>() {

    /**
     * This flag and isAnimationStarted both use BR.readyToShow as their binding id, matching the
     * two inputs of isReadyToShow.
     */
    protected var isGiftLoaded: Boolean by bindField(false, BR.readyToShow)

    private var isAnimationStarted: Boolean by bindField(false, BR.readyToShow)

    protected var isInProgress: Boolean by bindFields(false)

    protected fun onGiftLoaded() {
        isGiftLoaded = true
        // In skip mode markInProgress runs first, but isInProgress is cleared right after in every
        // case, so it ends false.
        if (skipWiggleAnimation) {
            markInProgress()
        }
        isInProgress = false
    }

    /**
     * E.g. loaded true, started false, skip false gives false; with skip true the result is true
     * whatever the other two flags are.
     */
    fun isReadyToShow() = (isGiftLoaded && isAnimationStarted) || skipWiggleAnimation

    protected fun finishWiggle() {
        isInProgress = false
        if (skipWiggleAnimation) {
            // Waits 500 ms on the main thread, and the subscription is handed to
            // disposeOnInactive.
            val subscription = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    finishAfterDelay()
                }
            subscription.disposeOnInactive()
        } else {
            // Must be set before endAnimationAction runs, because that action returns early while
            // this flag is false.
            isReadyToFinish = true
            if (userData?.isReducedMotion() == false) {
                endAnimationAction.invoke()
            }
        }
    }

    private fun finishAfterDelay() {
        userData?.playEntryAnimation()
        resetAnimations()
    }

    /**
     * The gift's open action (its button or the animation tapped): the gift is in progress until
     * the subclass has opened it.
     */
    open fun onOpenGiftClicked() {
        markInProgress()
    }

    open fun markInProgress() {
        if (isInProgress) return
        isInProgress = true
    }

    var skipWiggleAnimation: Boolean by bindField(false, BR.skipWiggleAnimation)

    private var wiggleComposition: LottieComposition? = null
    private var unwrapComposition: LottieComposition? = null

    fun setWiggleComposition(wiggleAnimationComposition: LottieComposition) {
        wiggleComposition = wiggleAnimationComposition
        if (!skipWiggleAnimation) {
            animationComposition = wiggleComposition
        }
    }

    fun setUnwrapComposition(unwrapAnimationComposition: LottieComposition) {
        unwrapComposition = unwrapAnimationComposition
    }

    /**
     * Initialised from unwrapComposition, which is still null at this point, so no composition is
     * set until setWiggleComposition or resetAnimations runs.
     */
    var animationComposition: LottieComposition? by bindField(unwrapComposition, BR.animationComposition)
        private set

    /**
     * Starts at -1; resetAnimations lowers it to 0 when the unwrap composition is swapped in.
     */
    var animationRepeatCount: Int by bindField(-1, BR.animationRepeatCount)
        private set

    private var isReadyToFinish: Boolean = false

    val startAnimationAction: () -> Unit = {
        isAnimationStarted = true
    }

    val endAnimationAction: () -> Unit = endAction@{
        if (!isReadyToFinish) return@endAction
        // After resetAnimations swaps in an unwrap composition that differs from the wiggle one,
        // later invocations stop here, so the entry animation is requested once per wiggle.
        if (animationComposition != wiggleComposition) return@endAction

        userData?.playEntryAnimation()
        resetAnimations()
    }

    private fun resetAnimations() {
        animationRepeatCount = 0
        animationComposition = unwrapComposition
    }

    /**
     * Called by the fragment whenever a motion transition completes.
     */
    open fun onAnimationFinished() {
        userData?.clearReturnTransition()
    }

    /**
     * Implemented by BaseGiftFragment, which performs the view-side work the view model asks for.
     */
    interface Listener {
        fun playEntryAnimation()
        fun clearReturnTransition()
        fun isReducedMotion(): Boolean
    }

    abstract fun getEndAnimationFileName(): String
    abstract fun getUnwrapAnimationFileName(): String
    abstract fun getLoopAnimationFileName(): String?
    abstract fun getWiggleAnimationFileName(): String
    abstract fun getTitle(): String?
    abstract fun getMaxRepeatCount(): Int

    companion object
}
