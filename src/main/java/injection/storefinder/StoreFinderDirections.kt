/*
 * Builds navigation directions for the store finder. The companion factories return private
 * NavDirections data classes, and each one pairs a ViewIds destination with a Bundle that
 * getArguments builds on each call. The store detail route carries only a store id. The MireFen
 * route carries a title, a description, three chain-id arrays and optional tracking arguments. The
 * private constructor leaves the factories as the only way to create a route.
 */
package injection.storefinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import java.io.Serializable

class StoreFinderDirections private constructor() {
  companion object {
    fun toStoreDetailScreen(storeId: String): NavDirections {
      return ToStoreDetailScreen(storeId)
    }

    fun toMireFenScreen(
      title: String,
      description: String,
      availableChainIds: Array<String>,
      fixedChainIds: Array<String>,
      filteredChainIds: Array<String>,
      trackingArg: MireFenTrackingArgs?
    ): NavDirections {
      return ToMireFenScreen(title = title, 
      description = description, availableChainIds = availableChainIds, 
      fixedChainIds = fixedChainIds, filteredChainIds = filteredChainIds,
       trackingArg = trackingArg)
    }
  }

  private data class ToStoreDetailScreen internal constructor(
    val storeId: String
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.storeDetails

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // Copies the property into a local of the same name before writing, the same pattern the
      // longer route below follows.
      val storeId = storeId

      bundle.putString("storeId", storeId)
      return bundle
    }
  }

  private data class ToMireFenScreen internal constructor(
    val title: String,
    val description: String,
    val availableChainIds: Array<String>,
    val fixedChainIds: Array<String>,
    val filteredChainIds: Array<String>,
    val trackingArg: MireFenTrackingArgs?
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.mireFen

    /**
     * Each value goes in under a key equal to its property name, and the arrays are stored as
     * given. When a put branch is taken, a null trackingArg is still written.
     */
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      val title = title
      val description = description
      val availableChainIds = availableChainIds
      val fixedChainIds = fixedChainIds
      val filteredChainIds = filteredChainIds
      val trackingArg = trackingArg

      bundle.putString("title", title)
      bundle.putString("description", description)
      bundle.putStringArray("availableChainIds", availableChainIds)
      bundle.putStringArray("fixedChainIds", fixedChainIds)
      bundle.putStringArray("filteredChainIds", filteredChainIds)
      // Chooses the Bundle method by the declared type of MireFenTrackingArgs. If it is
      // neither Parcelable nor Serializable, trackingArg is left out.
      when {
      Parcelable::class.java.isAssignableFrom(MireFenTrackingArgs::class.java) ->
        bundle.putParcelable("trackingArg", trackingArg as Parcelable?)
      Serializable::class.java.isAssignableFrom(MireFenTrackingArgs::class.java) ->
        bundle.putSerializable("trackingArg", trackingArg as Serializable?)
      }
      return bundle
    }
  }
}
