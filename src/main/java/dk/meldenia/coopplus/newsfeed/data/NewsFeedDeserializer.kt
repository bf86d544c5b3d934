package dk.meldenia.coopplus.newsfeed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import dk.meldenia.coopplus.newsfeed.data.models.FeedTypeModel
import java.lang.reflect.Type
import log.Logger
import feedmodels.ImageFeed
import feedmodels.NewsFeed
import feedmodels.PurchaseFeed
import feedmodels.TextFeed
import feedmodels.VideoFeed

/**
 * News feeds can be of different type, all of them implementing `NewsFeed` interface.
 * When endpoint returns responses with different news feed type, it should be deserialized accordingly.
 *
 * In order to deserialize data into one of the supported type (listed in `FeedTypeModel` enum), we have to do the following:
 *   - Implement custom deserializer class (i.e. this class).
 *   - Register this deserializer class in `Gson` instance.
 */
open class NewsFeedDeserializer : JsonDeserializer<NewsFeed> {
    /**
     * A missing "feedType" field or a non-object element throws here instead of returning null.
     */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext): NewsFeed? {
        val jsonObject = json.asJsonObject
        val feedType = jsonObject.get("feedType").asString
        return deserializeByFeedType(jsonObject, feedType, context)
    }

    /**
     * Open so subclasses can handle more feed types and fall back to this mapping for the rest.
     */
    open fun deserializeByFeedType(
        jsonObject: JsonObject,
        feedType: String,
        context: JsonDeserializationContext
    ): NewsFeed? =
        when(feedType) {
            // The feedType match is case-sensitive against FeedTypeModel strings, for example
            // "Text" but not "text".
            FeedTypeModel.TEXT.type -> context.deserialize(jsonObject , TextFeed::class.java)
            FeedTypeModel.IMAGE.type -> context.deserialize(jsonObject , ImageFeed::class.java)
            FeedTypeModel.VIDEO.type -> context.deserialize(jsonObject , VideoFeed::class.java)
            FeedTypeModel.PURCHASE.type -> context.deserialize(jsonObject , PurchaseFeed::class.java)
            else -> {
                // Unknown types are logged and yield null rather than failing the whole response,
                // so callers must accept null entries.
                Logger.error(JsonParseException("Unknown News Feed type: '$feedType'"))
                null
            }
        }
}
