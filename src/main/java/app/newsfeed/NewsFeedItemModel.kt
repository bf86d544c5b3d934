/*
 * Sealed root of news-feed items, serialized and deserialized through NewsFeedItemSerializer.
 */
package app.newsfeed

import newsfeed.NewsFeedItemSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NewsFeedItemSerializer::class)
sealed interface NewsFeedItemModel
