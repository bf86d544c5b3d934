package com.norvera.android.sdk.pagedpublicationkit.impl.apiv2

/**
 * Stand-in for the leaflet SDK's configuration of a catalog to show (not served by any registry):
 * the catalog's id.
 */
class CatalogConfiguration(val catalogId: String)
