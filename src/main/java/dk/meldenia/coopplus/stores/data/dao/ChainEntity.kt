package dk.meldenia.coopplus.stores.data.dao

import a8.c_2

import androidx.annotation.Keep

@Keep
data class ChainEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("color") val color: String? = null,
    @c_2("logoUrl") val logoUrl: String? = null,
    @c_2("logoWhiteUrl") val logoWhiteUrl: String? = null,
    @c_2("pinIconUrl") val pinIconUrl: String? = null,
    @c_2("rank") val rank: Int
)
