/*
 * Names the one supported digest algorithm, which is serialized as sha256.
 */
package dk.meldenia.coopplus.devicebinding.domain

import serialization.SerialValue

enum class SupportedDigestAlgorithm {
    @SerialValue("sha256")
    SHA256
}
