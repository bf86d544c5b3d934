/*
 * Carries the catalog id passed to the leaflet details screen through navigation, rebuilt from a
 * Bundle by fromBundle.
 */
package app.leaflet

import android.os.Bundle

import androidx.navigation.NavArgs

data class LeafletDetailsFragmentArgs(val catalogId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeafletDetailsFragmentArgs {
            // Set before any read so parceled values in the bundle load with this class's loader.
            bundle.setClassLoader(LeafletDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a key stored with a null value fail with different
            // IllegalArgumentException messages.
            if (!bundle.containsKey("catalogId")) {
                throw IllegalArgumentException("Required argument \"catalogId\" is missing and does not have an android:defaultValue")
            }
            val str = bundle.getString("catalogId")
                ?: throw IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.")
            return LeafletDetailsFragmentArgs(str)
        }
    }
}
