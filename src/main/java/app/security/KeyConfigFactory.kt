package app.security

import app.biometric.BindingCallbacks
import app.biometric.KeyPairStore

/**
 * Factory for key configuration instances.
 */
class KeyConfigFactory {

    /**
     * Creates an empty/no-op binding callbacks implementation.
     */
    fun createEmptyConfig(): BindingCallbacks {
        // Each call returns a new instance, so callers never share one.
        return NoOpKeyConfig()
    }

    /**
     * Creates a key configuration instance for storing key pairs.
     */
    fun createKeyConfig(): KeyPairStore {
        // Each call builds a fresh store, so a version set on one store is not seen by another.
        return KeyConfig()
    }
}
