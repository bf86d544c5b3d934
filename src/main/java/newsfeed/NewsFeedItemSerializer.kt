/*
 * Decodes news feed items from JSON into different model types. deserialize reads each item as one
 * JsonElement and takes its feedType string. deserializeByFeedType then picks the matching model
 * serializer and decodes that same element again. Unknown types are logged and decoded as
 * NewsFeedUnknownModel instead of throwing. Encoding is refused, so this serializer only reads.
 */
package newsfeed

import app.newsfeed.NewsFeedImageModel
import app.newsfeed.NewsFeedItemModel
import app.newsfeed.NewsFeedPurchaseModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedUnknownModel
import app.newsfeed.NewsFeedVideoModel
import com.google.gson.JsonParseException
import com.ixtafen.newsfeed.data.models.FeedTypeModel
import logging.AppLogger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

open class NewsFeedItemSerializer : KSerializer<NewsFeedItemModel> {

    /**
     * Only describes the item's shape: deserialize never walks these elements, so decoding does
     * not depend on them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "NewsFeedItemModel"
    ) {
        element(
            elementName = "id",
            descriptor = String.serializer().descriptor
        )

        element(
            elementName = "feedType",
            descriptor = String.serializer().descriptor
        )

        element(
            elementName = "publishDate",
            descriptor = String.serializer().descriptor
        )

        element(
            elementName = "title",
            descriptor = String.serializer().descriptor
        )

        element(
            elementName = "order",
            descriptor = Int.serializer().descriptor
        )
    }

    override fun deserialize(decoder: Decoder): NewsFeedItemModel {
        // Dispatch needs the raw JSON tree, so any non-JSON Decoder fails here with
        // IllegalStateException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("Can be deserialized only by JSON")
        // The item is read once, so feedType can be checked and the same element passed on to the
        // concrete serializer.
        val jsonElement = jsonDecoder.decodeJsonElement()
        // A missing feedType key throws NullPointerException, and an element that is not an object
        // also throws, so one bad item stops the decode.
        val feedType = jsonElement.jsonObject["feedType"]!!.jsonPrimitive.content
        return deserializeByFeedType(
            feedType = feedType,
            jsonElement = jsonElement,
            decoder = jsonDecoder
        )
    }

    /**
     * Open so a subclass can route extra feed types before falling back to these branches.
     */
    open fun deserializeByFeedType(
        jsonElement: JsonElement,
        feedType: String,
        decoder: JsonDecoder
    ): NewsFeedItemModel {
        // Each branch is an exact, case-sensitive string match against a FeedTypeModel's type. For
        // example, a feedType equal to FeedTypeModel.VIDEO.type is decoded as NewsFeedVideoModel.
        return when {
            feedType == FeedTypeModel.TEXT.type -> decoder.json.decodeFromJsonElement(
                NewsFeedTextModel.serializer(),
                jsonElement
            )
            feedType == FeedTypeModel.IMAGE.type -> decoder.json.decodeFromJsonElement(
                NewsFeedImageModel.serializer(),
                jsonElement
            )
            feedType == FeedTypeModel.VIDEO.type -> decoder.json.decodeFromJsonElement(
                NewsFeedVideoModel.serializer(),
                jsonElement
            )
            feedType == FeedTypeModel.PURCHASE.type -> decoder.json.decodeFromJsonElement(
                NewsFeedPurchaseModel.serializer(),
                jsonElement
            )
            else -> {
                // Failsafe branch
                AppLogger.error(JsonParseException("Unknown News Feed type: '$feedType'"))
                // The error is only logged, so decoding carries on with a placeholder item that
                // later code can filter out.
                decoder.json.decodeFromJsonElement(NewsFeedUnknownModel.serializer(), jsonElement)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: NewsFeedItemModel) {
        // Any attempt to encode throws IllegalStateException.
        error("Not supported")
    }
}
