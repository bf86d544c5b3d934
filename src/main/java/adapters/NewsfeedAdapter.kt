/*
 * Reads one news feed item by first looking at its feedType string and then handing the same JSON
 * back to Gson's context with the concrete model class that string selects. Field reading is left
 * to that delegated call, and any type not matched falls back to NewsFeedUnknownModel instead of
 * failing.
 */
package adapters

import app.newsfeed.NewsFeedImageModel
import app.newsfeed.NewsFeedItemModel
import app.newsfeed.NewsFeedPurchaseModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedUnknownModel
import app.newsfeed.NewsFeedVideoModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixtafen.newsfeed.data.models.FeedTypeModel
import java.lang.reflect.Type

/**
 * Gson's reader of news feed items: like NewsFeedItemSerializer, it picks the concrete model from
 * the item's feedType, and reads an unknown type as NewsFeedUnknownModel.
 */
class NewsfeedAdapter : JsonDeserializer<NewsFeedItemModel> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NewsFeedItemModel {
        // A missing key, a JSON null, or an object or array value all give null here and so end in
        // NewsFeedUnknownModel; a number such as 3 is read as "3", and a non-object item makes
        // asJsonObject throw.
        val feedType = json.asJsonObject.get("feedType")?.takeIf { it.isJsonPrimitive }?.asString
        val modelType: Class<out NewsFeedItemModel> = when (feedType) {
            FeedTypeModel.TEXT.type -> NewsFeedTextModel::class.java
            FeedTypeModel.IMAGE.type -> NewsFeedImageModel::class.java
            FeedTypeModel.VIDEO.type -> NewsFeedVideoModel::class.java
            FeedTypeModel.PURCHASE.type -> NewsFeedPurchaseModel::class.java
            else -> NewsFeedUnknownModel::class.java
        }
        // The whole object is read again as the chosen subclass, feedType included.
        return context.deserialize(json, modelType)
    }
}
