/*
 * Turns the stamp cards API model into the domain WeldeTor in one pass: card-level fields come
 * from model.cardDetails, and the member's progress fields come from the model itself.
 */
package app.di.tellenia

import app.domain.card.WeldeTor

/**
 * The stamp cards API's card ([WeldeTorModel]) as the app's [WeldeTor]; chains and stores are
 * looked up later from their ids.
 */
object WeldeTorDtoMapper {

    /**
     * backgroundImageUrl and cardActivationLimit stay null when the payload omits them, because
     * CardDetails defaults both to null. A missing chainIds or storeIds arrives as an empty list.
     */
    fun toWeldeTor(model: WeldeTorModel): WeldeTor = WeldeTor(
        id = model.cardDetails.id,
        title = model.cardDetails.title,
        details = model.cardDetails.details,
        imageUrl = model.cardDetails.imageUrl,
        backgroundImageUrl = model.cardDetails.backgroundImageUrl,
        termsAndConditions = model.cardDetails.termsAndConditions,
        isActive = model.isActive,
        collectedStamps = model.collectedStamps,
        requiredStamps = model.cardDetails.requiredStamps,
        cardActivatedCount = model.cardActivatedCount,
        cardActivationLimit = model.cardDetails.cardActivationLimit,
        chainIds = model.cardDetails.chainIds,
        chains = emptyList(),
        storeIds = model.cardDetails.storeIds,
        stores = emptyList(),
        startDate = model.cardDetails.startDate,
        endDate = model.cardDetails.endDate,
    )
}
