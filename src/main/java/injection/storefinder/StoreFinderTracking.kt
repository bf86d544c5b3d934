/*
 * Sends store finder filter analytics through TrackingManager extensions. Both functions do
 * nothing when args is null, and both report the chains as one comma-joined, lowercase parameter.
 */
package injection.storefinder

import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingManager
import app.menu.model.TrackingPage
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import com.ixtafen.stores.domain.Chain
import java.util.Locale

fun TrackingManager.trackScreen(
  args: MireFenTrackingArgs?,
  chains: Set<Chain>
) {
  args?.apply {
    trackPage(
      TrackingPage(id = screen.id, title = screen.title),
      mapOf(
        "feature_variant_segment" to segment,
        "store_filter" to chains.joinAsTrackingParam(),
        "page_name" to "storefinder-filter"
      )
    )
  }
}

fun TrackingManager.trackFilterUpdate(args: MireFenTrackingArgs?, chains: Set<Chain>) {
  args?.apply {
    // When updateEvent is null, the function returns early and no event is sent.
    val event = updateEvent ?: return
    trackEvent(
      event = AnalyticsEvent(event),
      params =  mapOf(
        "feature_variant_segment" to segment,
        "store_filter" to chains.joinAsTrackingParam()
      )
    )
  }
}

private fun Set<Chain>.joinAsTrackingParam(): String {
  // Chains named Foo and BAR give "foo,bar" in the set's iteration order; an empty set gives "".
  return joinToString(separator = ",") { it.name.lowercase(Locale.ROOT) }
}
