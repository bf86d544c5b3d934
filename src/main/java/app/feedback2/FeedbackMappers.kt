/*
 * Converts customer feedback items and options between database entities, network response models
 * and the domain types used elsewhere. Items convert both ways between entity and domain, while
 * response models only convert into domain types. Options read from entities or responses drop
 * storage details, and turning a domain option list back into entities adds a chainId and a
 * position-based order.
 */
package app.feedback2

import app.feedback3.CustomerFeedbackItemModel
import app.feedback3.CustomerFeedbackOptionModel
import app.feedback4.CustomerFeedbackItem
import app.feedback4.CustomerFeedbackOption
import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackItemEntity
import com.ixtafen.customerfeedback.data.dao.CustomerFeedbackOptionEntity

/**
 * Copies every field unchanged; toItemEntity is its exact inverse.
 */
fun CustomerFeedbackItemEntity.toFeedbackItem(): CustomerFeedbackItem {
    return CustomerFeedbackItem(
        reference = reference,
        rating = rating,
        optionsChecked = optionsChecked,
        feedback = feedback,
        thankYouMessage = thankYouMessage,
        isClosed = isClosed
    )
}

/**
 * The model already carries the response's receiptId as reference and its message as feedback;
 * a missing options list becomes empty and the "Closed" state marks the item closed.
 */
fun CustomerFeedbackItemModel.responseToFeedbackItem(): CustomerFeedbackItem {
    return CustomerFeedbackItem(
        reference = reference,
        rating = rating,
        optionsChecked = options ?: emptyList(),
        feedback = feedback,
        thankYouMessage = thankYouMessage,
        isClosed = state == "Closed"
    )
}

/**
 * Keeps the list order and size, so an empty list yields an empty list.
 */
fun List<CustomerFeedbackItem>.feedbackItemsToEntities(): List<CustomerFeedbackItemEntity> {
    return map {
        it.toItemEntity()
    }
}

fun CustomerFeedbackItem.toItemEntity(): CustomerFeedbackItemEntity {
    return CustomerFeedbackItemEntity(
        reference = reference,
        rating = rating,
        feedback = feedback,
        optionsChecked = optionsChecked,
        thankYouMessage = thankYouMessage,
        isClosed = isClosed
    )
}

fun List<CustomerFeedbackItemEntity>.entitiesToFeedbackItems(): List<CustomerFeedbackItem> {
    return map {
        it.toFeedbackItem()
    }
}

fun CustomerFeedbackOptionEntity.optionToFeedbackOption(): CustomerFeedbackOption {
    return CustomerFeedbackOption(
        option = option,
        rating = rating
    )
}

fun CustomerFeedbackOptionModel.responseToFeedbackOption(): CustomerFeedbackOption {
    return CustomerFeedbackOption(
        option = option,
        rating = rating
    )
}

/**
 * Only feedbackOptionsToEntities calls this, so chainId and order always come from that list
 * mapping.
 */
private fun CustomerFeedbackOption.toOptionEntity(
    chainId: String, order: Int
): CustomerFeedbackOptionEntity {
    return CustomerFeedbackOptionEntity(
        chainId = chainId,
        option = option,
        rating = rating,
        order = order
    )
}

fun List<CustomerFeedbackOptionEntity>.optionEntitiesToFeedbackOptions(): List<CustomerFeedbackOption> {
    return map { it.optionToFeedbackOption() }
}

/**
 * The order is the option's zero-based index, so [A, B] with chainId "c1" becomes A with order 0
 * and B with order 1; reading entities back drops chainId and order and keeps the list's given
 * sequence.
 */
fun List<CustomerFeedbackOption>.feedbackOptionsToEntities(chainId: String): List<CustomerFeedbackOptionEntity> {
    return mapIndexed { order, option -> option.toOptionEntity(chainId, order) }
}
