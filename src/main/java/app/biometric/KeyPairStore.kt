package app.biometric

/**
 * Device-binding preferences: values stored per key alias, plus the binding prompt's counter and
 * next due time.
 */
interface KeyPairStore {

    fun getString(key: String): String?

    fun getNumber(key: String): Number?

    fun remove(key: String)

    fun promptCount(): Int

    fun savePromptCount(count: Int)

    fun nextPromptTimeMillis(): Long
}
