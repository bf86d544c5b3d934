/*
 * Builds navigation directions to leaflet details, with the catalog id carried in a Bundle under
 * the key catalogId.
 */
package app.jalsaria

import android.os.Bundle
import androidx.navigation.NavDirections

class LeafletNavigation {

    companion object {
        fun toLeafletDetails(catalogId: String): NavDirections {
            return ToLeafletDetails(catalogId)
        }
    }

    private data class ToLeafletDetails(val catalogId: String) : NavDirections {
        override fun getActionId(): Int = LeafletResourceIds.leafletFooterId

        /**
         * A new Bundle is built on each call, so callers never share argument state.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("catalogId", this.catalogId)
                return result
            }
    }
}
