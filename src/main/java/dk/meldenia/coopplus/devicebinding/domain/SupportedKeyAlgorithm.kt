/*
 * Names the two supported key algorithms, ECDSA and RSA, kept from shrinking.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class SupportedKeyAlgorithm {
    ECDSA,
    RSA
}
