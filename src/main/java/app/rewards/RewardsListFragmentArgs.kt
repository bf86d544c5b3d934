/*
 * Carries the optional coupon id for the rewards list screen to and from a navigation Bundle,
 * under the key couponId.
 */
package app.rewards

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsListFragmentArgs(
  val couponId: String? = null
) : NavArgs {
  fun toBundle() = Bundle().apply {
    putString("couponId", couponId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardsListFragmentArgs {
      bundle.classLoader = RewardsListFragmentArgs::class.java.classLoader
      val __couponId : String?
      if (bundle.containsKey("couponId")) {
        __couponId = bundle.getString("couponId")
      } else {
        __couponId = null
      }
      return RewardsListFragmentArgs(__couponId)
    }
  }
}
