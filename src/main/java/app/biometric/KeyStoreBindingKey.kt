/*
 * Checks for and deletes the device-binding key pair under keyAlias in a key store of type
 * keyStoreType, loading a fresh KeyStore instance on every call.
 */
package app.biometric

import java.security.KeyStore

/**
 * [BindingCallbacks] over the Android key store: the device-binding key pair lives there under
 * [keyAlias].
 */
class KeyStoreBindingKey(
    private val keyAlias: String = DEFAULT_KEY_ALIAS,
    private val keyStoreType: String = ANDROID_KEY_STORE,
) : BindingCallbacks {

    private fun keyStore(): KeyStore = KeyStore.getInstance(keyStoreType).apply { load(null) }

    /**
     * The alias alone is not enough: its entry must also hold a certificate with a public key, or
     * the pair counts as absent.
     */
    override fun hasKeyPair(): Boolean = keyStore().let { store ->
        store.containsAlias(keyAlias) && store.getCertificate(keyAlias)?.publicKey != null
    }

    override fun deleteKey() {
        keyStore().let { store ->
            if (store.containsAlias(keyAlias)) store.deleteEntry(keyAlias)
        }
    }

    override fun getKeyAlias(): String = keyAlias

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val DEFAULT_KEY_ALIAS = "device_binding_key"
    }
}
