/*
 * Error dialog built from the store finder's location error title and body string ids.
 */
package app.storefinder

import app.arch.rx.DefaultResourceError
import injection.storefinder.StoreFinderStringIds

class LocationErrorDialog : DefaultResourceError(
    StoreFinderStringIds.locationErrorTitle,
    StoreFinderStringIds.locationErrorBody
)
