/*
 * Decides whether to ask the user to bind this device, and how strongly. observeBindingType asks
 * PaymentCardSignatureChecker whether binding is needed, then resolveBindingType returns NONE,
 * REQUIRED or RECOMMENDED. The choice depends on whether the device is already bound, the next
 * prompt time kept in KeyPairStore, which feature is available and the stored prompt count. The
 * result is delivered on the Android main thread.
 */
package devicebinding.prompt

import app.biometric.KeyPairStore
import com.ixtafen.devicebinding.domain.DeviceBindingFeature
import com.ixtafen.devicebinding.domain.DeviceBindingRequiredFeature
import com.ixtafen.devicebinding.domain.DeviceBindingType
import devicebinding.check.DeviceBindingChecker
import devicebinding.check.PaymentCardSignatureChecker
import feature.access.FeatureAccess
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class DeviceBindingPrompter @Inject constructor(
  private val featureManager: FeatureAccess,
  private val preferences: KeyPairStore,
  private val checkDeviceBindingExistsUseCase: DeviceBindingChecker,
  private val hasReachedPromptLimitUseCase: PromptLimitChecker,
  private val hasValidCreditCardsUseCase: PaymentCardSignatureChecker
) {

  fun observeBindingType(forcePrompt: Boolean): Single<DeviceBindingType> = hasValidCreditCardsUseCase.needsDeviceBinding()
    .map { hasCards -> resolveBindingType(forcePrompt, hasCards) }
    .observeOn(AndroidSchedulers.mainThread())

  // A forced prompt skips the timing check and, for required binding, the prompt limit as well.
  private fun resolveBindingType(
      forcePrompt: Boolean,
      hasCards: Boolean
    ): DeviceBindingType = when {
      // An already bound device, or no cards that need binding, gives NONE even when forcePrompt
      // is true.
      checkDeviceBindingExistsUseCase.isDeviceBound() || !hasCards -> DeviceBindingType.NONE
      !forcePrompt && !isTimeToPrompt() -> DeviceBindingType.NONE
      // The required feature is checked first, so when both features are available REQUIRED wins
      // over RECOMMENDED.
      featureManager.isAvailable(DeviceBindingRequiredFeature) -> {
        when {
          !forcePrompt && hasReachedPromptLimitUseCase.isPromptLimitReached(true) -> DeviceBindingType.NONE
          else -> DeviceBindingType.REQUIRED
        }
      }
      featureManager.isAvailable(DeviceBindingFeature) -> {
        when {
          hasReachedPromptLimitUseCase.isPromptLimitReached(true) -> DeviceBindingType.NONE
          else -> DeviceBindingType.RECOMMENDED
        }
      }
      else -> DeviceBindingType.NONE
    }

  /**
   * The comparison is strict, so a current time equal to the stored next prompt time does not
   * count as time to prompt.
   */
  private fun isTimeToPrompt(): Boolean = System.currentTimeMillis() > preferences.nextPromptTimeMillis()
}
