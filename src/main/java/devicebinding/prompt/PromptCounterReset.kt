/*
 * Stores a prompt count of zero in KeyPairStore, which is the count PromptLimitChecker reads back.
 */
package devicebinding.prompt

import app.biometric.KeyPairStore

class PromptCounterReset(
  private val preferences: KeyPairStore
) {

  fun resetPromptCount() = preferences.savePromptCount(0)
}
