package devicebinding.prompt

import app.biometric.KeyPairStore

class PromptLimitChecker(
  private val preferences: KeyPairStore
) {

  // For the last prompt the limit itself is matched, otherwise the count one below it.
  fun isPromptLimitReached(isLastTime: Boolean): Boolean = if (isLastTime) {
    // Exact equality: a count past the limit no longer counts as reached.
    preferences.promptCount() == PROMPT_COUNT_LIMIT_BEFORE_FORCE_PIN
  } else {
    preferences.promptCount() == PROMPT_COUNT_LIMIT_BEFORE_FORCE_PIN - 1
  }

  companion object {
    /**
     * With 5, the last prompt matches a count of 5 and the one before it a count of 4.
     */
    const val PROMPT_COUNT_LIMIT_BEFORE_FORCE_PIN = 5
  }
}
