/*
 * Holds the one navigation argument for the coupon details screen and rebuilds it from a Bundle.
 * Equality, hashing and the text form all depend only on couponId.
 */
package app.coupon

import android.os.Bundle
import androidx.navigation.NavArgs

class CouponDetailsFragmentArgs(
        val couponId: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CouponDetailsFragmentArgs

    if (couponId != other.couponId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = couponId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CouponDetailsFragmentArgs(couponId=$couponId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      // The class loader is set before any value is read, so the bundle's contents are resolved
      // with this class's loader.
      bundle.setClassLoader(CouponDetailsFragmentArgs::class.java.classLoader)
      val __couponId : String?
      if (bundle.containsKey("couponId")) {
        __couponId = bundle.getString("couponId")
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponId)
    }
  }
}
