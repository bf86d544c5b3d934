package app.biometric

/**
 * Per-alias key access plus a store-wide version and last-updated time.
 */
internal interface KeyPairStore {

    fun setVersion(value: Int)

    fun getLastUpdated(): Long

    fun getPublicKey(keyAlias: String): String

    fun deleteKey(keyAlias: String)

    fun getCreatedAt(keyAlias: String): Long?

    fun getVersion(): Int
}
