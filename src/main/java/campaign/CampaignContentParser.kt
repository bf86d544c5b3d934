package campaign

import app.coupons.ContentConverter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Reads the untyped "campaignContent" of coupons, tickets and campaigns into [CampaignContent]. Gson
 * hands it over as a map (or a JSON element); anything else, or null, gives empty content.
 */
class CampaignContentParser @Inject constructor() : ContentConverter<CampaignContent> {

    override fun convert(campaignContent: Any?): CampaignContent {
        return when (campaignContent) {
            is Map<*, *> -> CampaignContent(
                title = campaignContent.text("title"),
                subtitle = campaignContent.text("subtitle"),
                description = campaignContent.text("description"),
                code = campaignContent.text("code"),
                unit = campaignContent.text("unit")
            )
            is JsonObject -> CampaignContent(
                title = campaignContent.text("title"),
                subtitle = campaignContent.text("subtitle"),
                description = campaignContent.text("description"),
                code = campaignContent.text("code"),
                unit = campaignContent.text("unit")
            )
            else -> CampaignContent()
        }
    }

    private fun Map<*, *>.text(key: String): String? = this[key]?.toString()

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeUnless(JsonElement::isJsonNull)?.asString
}
