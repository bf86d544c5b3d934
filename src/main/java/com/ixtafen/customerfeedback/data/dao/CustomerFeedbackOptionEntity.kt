/*
 * Describes one feedback option for a chain and rating, as a DaoEntity.
 */
package com.ixtafen.customerfeedback.data.dao

import androidx.annotation.Keep

@Keep
data class CustomerFeedbackOptionEntity(
    val chainId: String,
    val option: String,
    val rating: Int,
    val order: Int
) : DaoEntity {

    /**
     * Joined with no separator, so chain "a1", option "b" and rating 3 give "a1b3".
     */
    override val id: String = chainId + option + rating.toString()
}
