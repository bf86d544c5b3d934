/*
 * Re-exports R.id values under their own names as plain static fields, one field per id.
 */
package injection.storefinder

import ro.quarevio.store.R

/**
 * View and destination ids of the store finder screens.
 */
object ViewIds {
    @JvmField val chainImage = R.id.chainImage
    @JvmField val detailText = R.id.detailText
    @JvmField val emptyLayout = R.id.emptyLayout
    @JvmField val endButton = R.id.endButton
    @JvmField val fragmentContainer = R.id.fragmentContainer
    @JvmField val linkButton = R.id.linkButton
    @JvmField val loadingContainer = R.id.loadingContainer
    @JvmField val mapContainer = R.id.mapContainer
    @JvmField val startButton = R.id.startButton
    @JvmField val storeFinderMap = R.id.storeFinderMap
    @JvmField val subtitleText = R.id.subtitleText
    @JvmField val title = R.id.title
    @JvmField val titleText = R.id.titleText
    /**
     * These two share their names with storeDetails and mireFen in LayoutIds, but here they are
     * R.id values, not layouts.
     */
    @JvmField val storeDetails = R.id.storeDetails
    @JvmField val mireFen = R.id.mireFen
}
