/*
 * Asks for a review at most until accepted: with a nonzero creditCardDisclaimerTimestamp it emits
 * true at once without a dialog, otherwise it shows a confirm dialog and emits the user's choice.
 */
package app.review

import app.di2.DialogManager
import app.injection.providers.AppPreferences
import io.reactivex.Single
import paymentsettings.ReviewPromptResources
import javax.inject.Inject

class ReviewPrompt @Inject constructor(private val dialogManager: DialogManager,
                   private val preferences: AppPreferences) {

    fun askForReview(): Single<Boolean> {
        return if (preferences.creditCardDisclaimerTimestamp > 0) {
            Single.just(true)
        } else {
            dialogManager.showConfirmResources(
                    titleResId = ReviewPromptResources.TITLE_RES,
                    bodyResId = ReviewPromptResources.BODY_RES,
                    confirmTextResId = ReviewPromptResources.POSITIVE_RES,
                    cancelTextResId = ReviewPromptResources.NEGATIVE_RES,
            ).doOnSuccess {
                onConfirmed(it)
            }
        }
    }

    private fun onConfirmed(isConfirmed: Boolean) {
        if (isConfirmed) {
            // Storing the current time makes later calls skip the dialog; a decline leaves the
            // value at zero, so the dialog shows again next time.
            preferences.creditCardDisclaimerTimestamp = System.currentTimeMillis()
        }
    }
}
