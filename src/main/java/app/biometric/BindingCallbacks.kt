package app.biometric

/**
 * The device-binding key pair in the key store: whether it exists, its alias, and deleting it.
 */
interface BindingCallbacks {

    fun hasKeyPair(): Boolean

    fun deleteKey()

    fun getKeyAlias(): String
}
