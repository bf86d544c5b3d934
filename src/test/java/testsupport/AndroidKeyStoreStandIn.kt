/*
 * Registers two services under the device key store's provider name: a key store backed by a
 * shared map, and an AES key generator. The JCA creates both of them from the class names given in
 * init. A key generated with a KeyGenParameterSpec is put in the same map under the spec's alias,
 * so a later KeyStore.getInstance("AndroidKeyStore") finds it by that alias. install() may be
 * called any number of times; the provider is added only once.
 */
package testsupport

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric's host has none): an in-memory key store
 * and an AES key generator that stores each key under its spec's alias, as the device's does.
 */
object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", 1.0, "Stand-in for the device key store") {
    /**
     * Shared by every Store and generator instance the JCA creates, and locked for calls from
     * several threads.
     */
    private val storedKeys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    init {
        // The JCA builds these classes by name, so they must stay public with a no-argument
        // constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // Position 1 makes this the preferred provider. The check keeps a second install from
        // adding it again.
        if (Security.getProvider("AndroidKeyStore") == null) Security.insertProviderAt(this, 1)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the time of the query, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in storedKeys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            storedKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes do not disturb it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in storedKeys
        override fun engineSize(): Int = storedKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in storedKeys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is ever written out; keys last only as long as the JVM.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom) {
            // Any other kind of parameter spec fails here with a ClassCastException.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A size that is zero or negative keeps the current size, 256 unless set otherwise.
            if (spec.keySize > 0) size = spec.keySize
            this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom) { size = keysize; this.random = random }
        override fun engineGenerateKey(): SecretKey {
            // The size is in bits: 256 gives 32 random bytes.
            val key = SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES")
            // The alias comes from the last spec-based init; without one, the key is only returned
            // and never stored.
            alias?.let { storedKeys[it] = key }
            return key
        }
    }
}
