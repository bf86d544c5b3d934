package dk.meldenia.coopplus.core.error.exception

import util.ToStringHelper

/**
 * Thrown when an item with the requested [id] is not found.
 */
class DataNotFoundException(id: Any) : RuntimeException("Item with id $id not found.") {

    /**
     * Stores id as text at construction, so later changes to a mutable id do not alter toString.
     */
    private val idText = id.toString()

    override fun toString() = ToStringHelper.of(this)
        .add("message", localizedMessage)
        .add("id", idText)
        .toString()
}
