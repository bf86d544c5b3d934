/*
 * Store record combining identity, optional location and contact details, opening hours, and the
 * chain, status and type it belongs to.
 */
package app.di.providers

import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type

data class Store(
    val id: String,
    val kardexId: Long,
    val name: String,
    val location: Location?,
    val contactInfo: ContactInfo?,
    val hasScanPay: Boolean,
    val isStoreOpen: Boolean,
    val openingHours: List<OpeningHours>,
    val chain: Chain,
    val status: Status,
    val type: Type,
)
