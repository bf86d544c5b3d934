package zalderio

import com.google.gson.annotations.SerializedName

/**
 * One page of the member service's bonus lists (ZaldeRioWebService.BonusApi): the page's entries,
 * which ZaldeRioWebService.fetchBonusList unwraps.
 */
data class BonusPage<T>(
    @SerializedName("list")
    val list: List<T>
)
