/*
 * Carries the single required contactUsConfig navigation argument and converts it to and from a
 * Bundle under the key contactUsConfig. toBundle writes the config as a Parcelable when its class
 * allows, otherwise as a Serializable. fromBundle checks that the key exists and that the value is
 * non-null before wrapping it.
 */
package app.contactus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.contactus.ContactUsConfig
import java.io.Serializable

data class ContactUsFragmentArgs(
    val contactUsConfig: ContactUsConfig
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a config type implementing both is stored as a
        // Parcelable; an enum has no branch of its own and passes the Serializable test instead.
        if (Parcelable::class.java.isAssignableFrom(ContactUsConfig::class.java)) {
            result.putParcelable("contactUsConfig", this.contactUsConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactUsConfig::class.java)) {
            result.putSerializable("contactUsConfig", this.contactUsConfig as Serializable)
        } else {
            throw UnsupportedOperationException(
                ContactUsConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsFragmentArgs {
            // Setting the class loader lets the stored config object be rebuilt when it is read
            // back.
            bundle.classLoader = ContactUsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("contactUsConfig")) {
                throw IllegalArgumentException("Required argument \"contactUsConfig\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ContactUsConfig::class.java) && !Serializable::class.java.isAssignableFrom(
                    ContactUsConfig::class.java)
            ) {
                throw UnsupportedOperationException(
                    ContactUsConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val contactUsConfig =
                    bundle["contactUsConfig"] as ContactUsConfig? ?: throw IllegalArgumentException(
                        "Argument \"contactUsConfig\" is marked as non-null but was passed a null value."
                    )
                return ContactUsFragmentArgs(contactUsConfig)
            }
        }
    }
}
