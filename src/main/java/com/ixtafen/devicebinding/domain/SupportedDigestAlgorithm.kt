/*
 * Serializable digest algorithms. The only constant, SHA256, is encoded as "sha256".
 */
package com.ixtafen.devicebinding.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SupportedDigestAlgorithm {
    @SerialName("sha256")
    SHA256,
    ;

    companion object
}
