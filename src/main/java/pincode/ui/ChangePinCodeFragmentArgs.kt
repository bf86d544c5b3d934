/*
 * Rebuilds this screen's navigation arguments from a Bundle and requires a non-null pinCodeType
 * entry.
 */
package pincode.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.paymentsettings.pin.PinCodeType
import java.io.Serializable

data class ChangePinCodeFragmentArgs(val pinCodeType: PinCodeType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePinCodeFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal PinCodeType
            // values from this app's classes.
            bundle.classLoader = ChangePinCodeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("pinCodeType")) {
                // This type check runs before the value is read: a PinCodeType that is neither
                // Parcelable nor Serializable raises UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(PinCodeType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                    throw UnsupportedOperationException(
                            PinCodeType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.")
                }
                // A key that is present but mapped to null still fails with
                // IllegalArgumentException, so the returned args always hold a non-null type.
                return ChangePinCodeFragmentArgs(
                        bundle.get("pinCodeType") as PinCodeType?
                                ?: throw IllegalArgumentException(
                                        "Argument \"pinCodeType\" is marked as non-null but was passed a null value."))
            }
            // Reached only when the key is absent, because there is no default value to fall back
            // on.
            throw IllegalArgumentException("Required argument \"pinCodeType\" is missing and does not have an android:defaultValue")
        }
    }
}
