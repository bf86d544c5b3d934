/*
 * Carries three optional Long ids for the bonus details destination and converts them to and from
 * a Bundle, using each property's name as its key. An id that is not given is -1, both as the
 * constructor default and when the bundle lacks the key, so fromBundle(toBundle()) yields an equal
 * instance.
 */
package bonus2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BonusDetailsFragmentArgs(
  public val accountItemId: Long = -1,
  public val partnerItemId: Long = -1,
  public val transactionId: Long = -1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("accountItemId", this.accountItemId)
    result.putLong("partnerItemId", this.partnerItemId)
    result.putLong("transactionId", this.transactionId)
    return result
  }

  public companion object ArgsFactory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BonusDetailsFragmentArgs {
      bundle.setClassLoader(BonusDetailsFragmentArgs::class.java.classLoader)
      val __accountItemId : Long
      // The key is checked because getLong returns 0 for a missing key, which could pass for a
      // real id; an empty bundle gives -1, -1, -1.
      if (bundle.containsKey("accountItemId")) {
        __accountItemId = bundle.getLong("accountItemId")
      } else {
        __accountItemId = -1
      }
      val __partnerItemId : Long
      if (bundle.containsKey("partnerItemId")) {
        __partnerItemId = bundle.getLong("partnerItemId")
      } else {
        __partnerItemId = -1
      }
      val __transactionId : Long
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getLong("transactionId")
      } else {
        __transactionId = -1
      }
      return BonusDetailsFragmentArgs(__accountItemId, __partnerItemId, __transactionId)}
  }
}
