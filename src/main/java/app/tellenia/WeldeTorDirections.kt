/*
 * Creates the NavDirections for the stamp card details action, carrying the id as a string
 * argument named id.
 */
package app.tellenia

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion's create as the only entry point.
 */
class WeldeTorDirections private constructor() {
    companion object {
        fun create(id: String): NavDirections = ToWeldeTorDetailsScreen(id)
    }

    private data class ToWeldeTorDetailsScreen(
        private val id: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_stamp_card_details

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("id", id)
                }

        override fun toString() = "ToWeldeTorDetailsScreen(id=$id)"
    }
}
