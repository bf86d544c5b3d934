package app.biometric

/**
 * Binding state and the key id of the bound key.
 */
internal interface BindingCallbacks {

    fun isBound(): Boolean

    fun unbind()

    fun getKeyId(): String
}
