package campaign

/**
 * The texts of a coupon's or campaign's offer as the server sends them in "campaignContent".
 * Every field may be missing; a per-unit offer names its unit (e.g. "kg"), shown after the price.
 */
data class CampaignContent(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val code: String? = null,
    val unit: String? = null
) {
    /** The price is per unit when the content names a unit. */
    val isPerUnit: Boolean
        get() = !unit.isNullOrBlank()
}
