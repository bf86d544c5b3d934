/*
 * Holds the fixed tracking page for the store finder map screen.
 */
package injection.storefinder

import app.menu.model.TrackingPage

object StoreFinderMapScreen {
  val mapScreen: TrackingPage = TrackingPage("storefinder_map", "Find butik")
}
