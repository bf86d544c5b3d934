package app.security

import app.biometric.KeyPairStore

/**
 * Stub implementation of [KeyPairStore].
 */
class KeyConfig : KeyPairStore {
    /**
     * A value of -1 marks a version that has never been set, until setVersion is called.
     */
    private var version: Int = -1
    /**
     * Nothing in this class assigns the timestamp, so it always stays -1.
     */
    private var timestamp: Long = -1L
    private var label: String = ""

    /**
     * Returns the stored version.
     */
    override fun getVersion(): Int {
        return version
    }

    /**
     * Sets the stored version.
     */
    override fun setVersion(ver: Int) {
        version = ver
    }

    /**
     * Returns the timestamp (stub - returns -1).
     */
    override fun getTimestamp(): Long {
        return timestamp
    }

    /**
     * Retrieves the expiry for a specific key alias (stub - returns -1).
     */
    override fun getKeyExpiry(keyAlias: String): Long? {
        // The return type allows null, but every alias gets -1 here, never null.
        return -1L
    }

    /**
     * Retrieves a key password by alias (stub - returns null).
     */
    override fun getKeyPassword(keyAlias: String): String? {
        // Every alias yields null, whether or not it was ever stored.
        return null
    }

    /**
     * Deletes a key by alias (stub - does nothing).
     */
    override fun deleteKey(keyAlias: String) {
    }
}
