/*
 * Possible outcomes of a web flow: success, failure or cancellation, with @Keep applied.
 */
package com.ixtafen.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class WebFlowResult {
    SUCCESS,
    FAILED,
    CANCELLED,
    ;

    companion object
}
