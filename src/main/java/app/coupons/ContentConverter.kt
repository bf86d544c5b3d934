/*
 * Turns untyped, possibly null campaign content into the implementation's chosen content type.
 */
package app.coupons

interface ContentConverter<CampaignContentType> {
    fun convert(campaignContent: Any?): CampaignContentType
}
