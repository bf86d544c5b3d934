/*
 * Holds the default map centre, zoom level and clear-map radius.
 */
package injection.storefinder

data class MapConfig(
  val defaultPositionLat: Double,
  val defaultPositionLng: Double,
  val defaultZoomLevel: Float,
  val clearMapRadius:Int
)
