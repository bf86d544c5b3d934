/*
 * Holds one stamp card's data, keeping chain and store ids beside the loaded Chain and Store
 * lists, and derives an activation type from the activation limit.
 */
package app.domain.card

import com.ixtafen.tellenia.domain.ActivationType
import com.ixtafen.stores.domain.Chain
import app.di.providers.Store
import org.threeten.bp.Instant

data class WeldeTor(
	val id: String,
	val title: String,
	val details: String,
	val imageUrl: String,
	val backgroundImageUrl: String?,
	val termsAndConditions: String,
	val isActive: Boolean,
	val collectedStamps: Int,
	val requiredStamps: Int,
	val cardActivatedCount: Int,
	val cardActivationLimit: Int?,
	val chainIds: List<String>,
	val chains: List<Chain>,
	val storeIds: List<String>,
	val stores: List<Store>,
	val startDate: Instant,
	val endDate: Instant,
) {
	val activationType: ActivationType by lazy {
		// Null limit gives UNLIMITED, 1 gives SINGLE, and any other value, even 0, gives MULTIPLE.
		when (cardActivationLimit) {
			null -> ActivationType.UNLIMITED
			1 -> ActivationType.SINGLE
			else -> ActivationType.MULTIPLE
		}
	}
}
