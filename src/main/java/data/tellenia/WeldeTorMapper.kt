/*
 * Converts between the stored WeldeTorEntity and the WeldeTor domain type, one object or a whole
 * list at a time, copying each field by name.
 */
package data.tellenia

import app.domain.card.WeldeTor
import com.ixtafen.tellenia.data.db.WeldeTorEntity

/**
 * The entity has no chains or stores, so both come back as empty lists; only chainIds and storeIds
 * are restored.
 */
internal fun WeldeTorEntity.toWeldeTor(): WeldeTor {
    return WeldeTor(
        id = this@toWeldeTor.id,
        title = this@toWeldeTor.title,
        details = this@toWeldeTor.details,
        imageUrl = this@toWeldeTor.imageUrl,
        backgroundImageUrl = this@toWeldeTor.backgroundImageUrl,
        termsAndConditions = this@toWeldeTor.termsAndConditions,
        requiredStamps = this@toWeldeTor.requiredStamps,
        cardActivationLimit = this@toWeldeTor.cardActivationLimit,
        chainIds = this@toWeldeTor.chainIds,
        chains = emptyList(),
        storeIds = this@toWeldeTor.storeIds,
        stores = emptyList(),
        startDate = this@toWeldeTor.startDate,
        endDate = this@toWeldeTor.endDate,
        isActive = this@toWeldeTor.isActive,
        cardActivatedCount = this@toWeldeTor.cardActivatedCount,
        collectedStamps = this@toWeldeTor.collectedStamps
    )
}

/**
 * The domain chains and stores lists are dropped. A round trip through toEntity and then
 * toWeldeTor keeps every other field but returns empty chains and stores.
 */
internal fun WeldeTor.toEntity(): WeldeTorEntity {
    return WeldeTorEntity(
        id = this@toEntity.id,
        title = this@toEntity.title,
        details = this@toEntity.details,
        imageUrl = this@toEntity.imageUrl,
        backgroundImageUrl = this@toEntity.backgroundImageUrl,
        termsAndConditions = this@toEntity.termsAndConditions,
        requiredStamps = this@toEntity.requiredStamps,
        cardActivationLimit = this@toEntity.cardActivationLimit,
        chainIds = this@toEntity.chainIds,
        storeIds = this@toEntity.storeIds,
        startDate = this@toEntity.startDate,
        endDate = this@toEntity.endDate,
        cardActivatedCount = this@toEntity.cardActivatedCount,
        isActive = this@toEntity.isActive,
        collectedStamps = this@toEntity.collectedStamps
    )
}


/**
 * Keeps the list order; an empty list gives an empty list.
 */
internal fun List<WeldeTor>.toEntityList(): List<WeldeTorEntity> {
    return map { it.toEntity() }
}

/**
 * Keeps the list order, and each result has empty chains and stores.
 */
internal fun List<WeldeTorEntity>.toWeldeTorList(): List<WeldeTor> {
    return map { it.toWeldeTor() }
}
