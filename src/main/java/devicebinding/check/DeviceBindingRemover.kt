package devicebinding.check

import app.biometric.BindingCallbacks
import app.biometric.KeyPairStore
import devicebinding.prompt.PromptCounterReset
import logging.AppLogger

/**
 *  Deletes user-device binding. If [resetPrompt] param is set true then
 *  the prompt counter is reset as well.
 */
class DeviceBindingRemover(
    private val resetPromptCounterUseCase: PromptCounterReset,
    private val preferences: KeyPairStore,
    private val cryptographyHandler: BindingCallbacks
) {
    /**
     * Prompt counter reset is optional and runs first; the stored entry must be removed before
     * deleteKey, while the key alias is still read from the handler.
     */
    fun delete(resetPrompt: Boolean = false) {
        if (resetPrompt) resetPromptCounterUseCase.resetPromptCount()
        preferences.remove(cryptographyHandler.getKeyAlias())
        cryptographyHandler.deleteKey()
        AppLogger.info("Device-binding deleted in prefs and keystore")
    }
}
