/*
 * Holds one feedback entry as a mutable DaoEntity whose id is taken from its reference.
 */
package com.ixtafen.customerfeedback.data.dao

import androidx.annotation.Keep

@Keep
data class CustomerFeedbackItemEntity(
    var reference: String,
    var rating: Int,
    var optionsChecked: List<String>,
    var feedback: String,
    var thankYouMessage: String?,
    var isClosed: Boolean
) : DaoEntity {

    /**
     * Set once at construction, so later changes to reference do not change id.
     */
    override val id: String = reference

    @Suppress("unused")
    constructor() : this("", 0, listOf(), "", null, false)
}
