package segmentation

import io.reactivex.Completable

/**
 * What the bonus overviews ask of the app that hosts them: whether it offers help (the toolbar's
 * help action), the help itself, and a bonus benefit (a voucher) chosen in the segmentation
 * overview's list.
 */
interface FeatureCallbacks {

    fun isHelpEnabled(): Boolean

    /** Opens the help; completes once it is asked for. */
    fun onHelpClick(): Completable

    /** Opens the benefit [id]. */
    fun onBenefitClick(id: Long)
}
