/*
 * Serializable key algorithms, encoded by their constant names, ECDSA and RSA.
 */
package com.ixtafen.devicebinding.domain

import kotlinx.serialization.Serializable

@Serializable
enum class SupportedKeyAlgorithm {
    ECDSA,
    RSA,
    ;

    companion object
}
