/*
 * Rebuilds the chain-selection screen's navigation arguments from a Bundle and gives them
 * value-style equality, hashing and printing. fromBundle reads each key in turn and throws as soon
 * as a required one is absent or null, so a half-filled instance is never returned. Only
 * trackingArg is optional and defaults to null. equals and hashCode read the same six fields in
 * the same order.
 */
package mirefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import java.io.Serializable
import java.util.Arrays

class MireFenFragmentArgs(
        val title: String,
        val description: String,
        val availableChainIds: Array<String>,
        val fixedChainIds: Array<String>,
        val filteredChainIds: Array<String>,
        val trackingArg: MireFenTrackingArgs? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MireFenFragmentArgs {
            // Sets the class loader first so that a Parcelable or Serializable value stored under
            // trackingArg can be unmarshalled with this app's classes.
            bundle.classLoader = MireFenFragmentArgs::class.java.classLoader
            val title: String
            // containsKey tells a missing key apart from a key stored with null; both cases throw,
            // but with different messages.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val description: String
            if (bundle.containsKey("description")) {
                description = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val availableChainIds: Array<String>
            if (bundle.containsKey("availableChainIds")) {
                // getStringArray returns null both for a stored null and for a value that is not a
                // String array, so either case ends in the null-value exception.
                availableChainIds = bundle.getStringArray("availableChainIds") ?: throw IllegalArgumentException("Argument \"availableChainIds\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"availableChainIds\" is missing and does not have an android:defaultValue")
            }
            val fixedChainIds: Array<String>
            if (bundle.containsKey("fixedChainIds")) {
                fixedChainIds = bundle.getStringArray("fixedChainIds") ?: throw IllegalArgumentException("Argument \"fixedChainIds\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fixedChainIds\" is missing and does not have an android:defaultValue")
            }
            val filteredChainIds: Array<String>
            if (bundle.containsKey("filteredChainIds")) {
                filteredChainIds = bundle.getStringArray("filteredChainIds") ?: throw IllegalArgumentException("Argument \"filteredChainIds\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filteredChainIds\" is missing and does not have an android:defaultValue")
            }
            val trackingArg = if (bundle.containsKey("trackingArg")) {
                // The check looks at the declared argument type, not the stored value; if that
                // type is neither Parcelable nor Serializable, reading fails before the value is
                // touched.
                if (!Parcelable::class.java.isAssignableFrom(MireFenTrackingArgs::class.java) && !Serializable::class.java.isAssignableFrom(MireFenTrackingArgs::class.java)) {
                    throw UnsupportedOperationException(MireFenTrackingArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a key stored with null give a null trackingArg; a value
                // of another type throws ClassCastException here.
                bundle.get("trackingArg") as MireFenTrackingArgs?
            } else {
                null
            }
            return MireFenFragmentArgs(title = title, description = description, availableChainIds = availableChainIds, fixedChainIds = fixedChainIds, filteredChainIds = filteredChainIds, trackingArg = trackingArg)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison rather than an is-check, so an instance of a subclass never
        // equals an instance of this class.
        if (other == null || (this::class.java != other::class.java)) return false

        val that = other as MireFenFragmentArgs

        if (title != that.title) return false
        if (description != that.description) return false
        // Arrays are compared by reference
        if (availableChainIds !== that.availableChainIds) return false
        if (fixedChainIds !== that.fixedChainIds) return false
        if (filteredChainIds !== that.filteredChainIds) return false
        // Null-safe comparison: two nulls count as equal, otherwise the non-null side's equals
        // decides.
        if (if (trackingArg != null) trackingArg != that.trackingArg else that.trackingArg != null) return false


        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same fields that equals checks. Arrays that are the
        // same reference always have equal content hashes, so equal instances always hash alike. A
        // null trackingArg adds 0.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + Arrays.hashCode(availableChainIds)
        result = 31 * result + Arrays.hashCode(fixedChainIds)
        result = 31 * result + Arrays.hashCode(filteredChainIds)
        result = 31 * result + (trackingArg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the ids, for example [a, b], instead of the array's identity.
        return "MireFenFragmentArgs(title=$title, description=$description, availableChainIds=${Arrays.toString(availableChainIds)}, fixedChainIds=${Arrays.toString(fixedChainIds)}, filteredChainIds=${Arrays.toString(filteredChainIds)}, trackingArg=$trackingArg)"
    }
}
