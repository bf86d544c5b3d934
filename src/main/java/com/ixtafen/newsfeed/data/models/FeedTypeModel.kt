/*
 * Lists the feed item kinds, each paired with a string label.
 */
package com.ixtafen.newsfeed.data.models

enum class FeedTypeModel(val type: String) {
    TEXT("Text"),
    IMAGE("Image"),
    VIDEO("Video"),
    PURCHASE("Purchase")
}
