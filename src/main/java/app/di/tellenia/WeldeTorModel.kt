/*
 * Serializable model of activation state, stamp and card counts. The JSON key cardsActivatedCount
 * maps to cardActivatedCount, and the class uses a fixed serial name.
 */
package app.di.tellenia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.tellenia.data.web.WeldeTorModel")
data class WeldeTorModel(
    val isActive: Boolean,
    val collectedStamps: Int,
    @SerialName("cardsActivatedCount") val cardActivatedCount: Int,
    val cardDetails: CardDetails,
)
