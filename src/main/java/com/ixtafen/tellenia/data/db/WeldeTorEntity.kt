/*
 * Immutable record, kept from code shrinking by @Keep, that holds texts, image urls, stamp counts,
 * chain and store ids and an Instant date range; only backgroundImageUrl and cardActivationLimit
 * may be null.
 */
package com.ixtafen.tellenia.data.db

import androidx.annotation.Keep

import org.threeten.bp.Instant

@Keep
data class WeldeTorEntity(
    val id: String,
    val title: String,
    val details: String,
    val imageUrl: String,
    val backgroundImageUrl: String?,
    val termsAndConditions: String,
    val requiredStamps: Int,
    val cardActivationLimit: Int?,
    val chainIds: List<String>,
    val storeIds: List<String>,
    val startDate: Instant,
    val endDate: Instant,
    val cardActivatedCount: Int,
    val isActive: Boolean,
    val collectedStamps: Int
)
