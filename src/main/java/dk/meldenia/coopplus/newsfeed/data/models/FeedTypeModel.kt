/*
 * Holds the feedType strings that the news feed deserializer matches to choose a feed class.
 */
package dk.meldenia.coopplus.newsfeed.data.models

enum class FeedTypeModel(val type: String) {
    TEXT("Text"), IMAGE("Image"), VIDEO("Video"), PURCHASE("Purchase")
}
