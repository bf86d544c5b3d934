/*
 * Gives the three outcomes of a web flow, with an empty companion object.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class WebFlowResult{
    SUCCESS, FAILED, CANCELLED;

    companion object
}
