package app.payments

import kotlinx.serialization.Serializable

/**
 * Model class for setting a new pin code.
 */
@Serializable
data class NewPinBody(val pin: String) {
    /**
     * The empty companion lets extensions be declared on NewPinBody.Companion.
     */
    companion object
}
