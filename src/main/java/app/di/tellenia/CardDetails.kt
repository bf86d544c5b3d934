package app.di.tellenia

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

/**
 * The card itself as the stamp cards API sends it inside [WeldeTorModel] (the member's state of the
 * card is in the model around it): what the app's WeldeTor takes from the server.
 */
@Serializable
data class CardDetails(
    val id: String,
    val title: String,
    val details: String,
    val imageUrl: String,
    val backgroundImageUrl: String? = null,
    val termsAndConditions: String,
    val requiredStamps: Int,
    val cardActivationLimit: Int? = null,
    val chainIds: List<String> = emptyList(),
    val storeIds: List<String> = emptyList(),
    @Contextual val startDate: Instant,
    @Contextual val endDate: Instant,
)
