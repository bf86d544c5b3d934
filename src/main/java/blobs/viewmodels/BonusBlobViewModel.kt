/*
 * Turns bonus-balance results from a polling flow into a large red home-screen blob that shows a
 * loading, error or balance subtitle. onActive collects the poll flow and sends each value, or any
 * collection error wrapped in Result.error, through applyResult, which maps it to a BonusState2,
 * stores it and passes it to updateBlob. updateBlob compares the new amount with lastBalance: a
 * rise plays an increase animation starting from the old amount, and a fall adds a listener that
 * writes the new amount once the view updates. A click opens the bonus screen when a balance is
 * shown, or calls getBonusBalance(true) after an error.
 */
package blobs.viewmodels

import app.blob.BalanceBlobView
import app.blob.BlobHolder
import app.bonus.GetBonusBalanceUseCase
import app.bonus.PollBonusBalanceUseCase
import currency.CurrencyProvider
import app.data.Result
import app.data.isError
import app.data.isLoading
import app.data.isSuccess
import app.extensions.roundToTwoDecimals
import app.features.AwarenessPreferences
import logging.AppLogger
import app.resources2.BlobAnimation
import app.resources2.BlobView
import app.resources2.SystemBlob
import app.ui.amount.toAmountUi
import app.ui.text.ColorResource
import app.ui.text.Strings
import app.ui.text.TextResource
import bonus.BonusBalance
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import factory.AppNavigation
import factory.NavGraphHost
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import money.Amount
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import kotlin.coroutines.coroutineContext
import javax.inject.Inject

class BonusBlobViewModel @Inject constructor(
    private val getBonusBalanceUseCase: GetBonusBalanceUseCase,
    private val pollBonusBalanceUseCase: PollBonusBalanceUseCase,
    private val appNavigator: NavGraphHost,
    private val appDirectionsProvider: AppNavigation,
    private val currencyProvider: CurrencyProvider,
    private val preferences: AwarenessPreferences,
    private val stringResources: Strings
) : BlobHolder() {

    /**
     * Amount last treated as displayed, which is the start of an increase animation and the value
     * compared against. It is null until the first Balance state, and is later set by the
     * animation callback, BalanceBlobUpdater or the branches in updateBlob.
     */
    private var lastBalance: Amount? = null

    sealed class BonusState2 {
        data class Loading(val message: String) : BonusState2()
        data class Error(val message: String) : BonusState2()
        data class Balance(val amount: Amount, val subTitle: String) : BonusState2()
    }

    /**
     * Last state built by applyResult and read by onBlobClicked; null when the result matched no
     * branch.
     */
    private var currentState: BonusState2? = null

    private var latestResult: Result<BonusBalance>? = null

    private fun applyResult(result: Result<BonusBalance>) {
        latestResult = result

        // Branches are checked in order, and Loading counts only when the loading result carries
        // an error. Any other result gives null, which clears currentState (so clicks do nothing)
        // but leaves the blob as it was.
        val newState = when {
            result.isSuccess -> {
                val subTitle = stringResources.getString(R.string.blob_bonus_subtitle)
                // A success result is assumed to carry data; a null data here throws.
                BonusState2.Balance(result.data!!.balance, subTitle)
            }
            result.isError -> {
                val subTitle = stringResources.getString(R.string.blob_bonus_error_subtitle)
                BonusState2.Error(subTitle)
            }
            result.isLoading && result.error != null -> {
                val subTitle = stringResources.getString(R.string.blob_bonus_loading_subtitle)
                BonusState2.Loading(subTitle)
            }
            else -> null
        }
        currentState = newState
        newState?.let { updateBlob(it) }
    }

    private fun showBlob(
        subTitle: String,
        amount: Amount? = null,
        animation: BlobAnimation? = null,
        listener: BlobView.BlobViewListener? = null
    ) {
        // Loading and Error states pass no amount, so their blob shows only the subtitle.
        val balance = amount?.toAmountUi(currencyProvider)
        val staticBlob = SystemBlob(
            id = R.id.bonus_blob,
            size = Blob.Size.LARGE,
            type = BlobType.BONUS,
            priority = 1,
            color = ColorResource.ofRes(R.color.electricRed),
            subtitle = TextResource.text(subTitle),
            balance = balance,
            animation = animation,
            blobViewUpdateListener = listener
        )
        setBlob(staticBlob)
    }

    private fun updateBlob(newState: BonusState2) {
        AppLogger.debug("updateBlob: $newState")
        when (newState) {

            is BonusState2.Loading -> {
                showBlob(newState.message)
            }

            is BonusState2.Error -> {
                showBlob(newState.message)
            }

            is BonusState2.Balance -> {
                val amount = newState.amount
                //Update the user awareness
                if (!preferences.isUserAwareOfBonus) {
                    //Blob is visible for the first time, start from a zero balance
                    lastBalance = amount.copy(value = 0f)
                    // The flag is stored, so the zero start applies only to the first Balance
                    // shown while it is false.
                    preferences.isUserAwareOfBonus = true
                } else if(lastBalance==null) {
                    // Once awareness is set, the first balance after this view model is created
                    // becomes the baseline, so it shows without animation.
                    lastBalance = amount
                }
                // Example: lastBalance 3.00 and amount 10.50 give a diff of 7.50, so
                // bonus_animation_4.json plays from 3.00. Its callback then sets lastBalance to
                // 10.50 and redraws the blob with no animation.
                val animation = if (amount.value > lastBalance!!.value) {
                    val newValue = amount.value
                    val oldValue = lastBalance!!.value
                    pickAnimation(oldValue, newValue).let {
                        BalanceBlobView(balance = amount.value, fileName = it) {
                            //Set the last balance
                            lastBalance = amount
                            showBlob(newState.subTitle, amount)
                        }
                    }
                } else null
                // A drop plays no animation; the listener pushes the lower amount to the view and
                // updates lastBalance. Equal amounts get neither, and the amount is shown
                // directly.
                val listener = if (amount.value < lastBalance!!.value) {
                    BalanceBlobUpdater(amount, this)
                } else null

                //Show blob with old balance if new balance is greater than last balance
                val balanceAmount = if (animation != null) {
                    // The old amount is shown so the animation can count up from it to the new
                    // value.
                    lastBalance!!
                } else {
                    amount
                }
                showBlob(newState.subTitle, balanceAmount, animation, listener)
            }
        }
    }

    /**
     * Holds the view model to reach its currencyProvider and to write lastBalance after the view
     * has taken the new amount.
     */
    private class BalanceBlobUpdater(
        val amount: Amount,
        private val viewModel: BonusBlobViewModel
    ) : BlobView.BlobViewListener {
        override fun onBlobViewUpdated(blobView: BlobView) {
            blobView.setBalance(amount.toAmountUi(viewModel.currencyProvider))
            viewModel.lastBalance = amount
        }
    }

    // Picks the animation file by the size of the balance increase
    private fun pickAnimation(oldBalance: Float, newBalance: Float): String {
        // Example: old 20.00 and new 70.50 give 50.50, which falls in no range and so picks
        // bonus_animation_8.json.
        val diff = (newBalance - oldBalance).roundToTwoDecimals()
        return when {
            diff in 0.01f..4.99f -> "bonus_animation_2.json"
            diff in 5.0f..14.99f -> "bonus_animation_4.json"
            diff in 15.0f..49.99f -> "bonus_animation_6.json"
            else -> "bonus_animation_8.json"
        }
    }

    override fun onActive() {
        super.onActive()

        // catch logs and swallows exceptions thrown upstream, so such failures end the flow
        // quietly instead of reaching onError.
        collectUntilInactive(
            flow = pollBonusBalanceUseCase.pollBalance().catch {
                AppLogger.info("Polling completion")
            },
            onEach = { value ->
                AppLogger.info("Polling result, is active: %s", coroutineContext.isActive)
                applyResult(value)
            },
            onError = {
                applyResult(Result.error(it))
            }
        )
    }

    /**
     * A single shared handler passed to launchSafely; it only logs, and the state stays Error.
     */
    private object RefreshErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            AppLogger.error(error, "Could not refresh balance")
        }
    }

    override fun onBlobClicked(transitionSettings: TransitionSettings) {
        AppLogger.debug("onBlobClicked: $currentState")
        // Loading or null states ignore clicks.
        when (currentState) {
            is BonusState2.Balance -> {
                appNavigator.navigate(appDirectionsProvider.openBonus(transitionSettings))
            }

            is BonusState2.Error -> {
                launchSafely({
                    // The result is not applied here; the blob changes only when applyResult runs
                    // again from the poll flow.
                    getBonusBalanceUseCase.getBonusBalance(true)
                }, RefreshErrorLogger)
            }

            else -> {}
        }
    }

}
