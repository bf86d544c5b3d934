/*
 * Carries the receipt details screen's two arguments, a receipt id and whether the screen was
 * started for a result, into and out of a Bundle under the keys receiptId and startForResult, with
 * value equality over both fields.
 */
package injection.receipts

import android.os.Bundle
import androidx.navigation.NavArgs

class ReceiptDetailsArgs(val receiptId: String, val startForResult: Boolean) : NavArgs {
    fun toBundle(): Bundle {
        val result: Bundle = Bundle()
        result.putString("receiptId", this.receiptId)
        result.putBoolean("startForResult", this.startForResult)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        val receiptDetailsArgs: ReceiptDetailsArgs = other as ReceiptDetailsArgs
        if (this.receiptId != receiptDetailsArgs.receiptId) {
            return false
        }
        return this.startForResult == receiptDetailsArgs.startForResult
    }

    override fun hashCode(): Int {
        // Both fields count, so the same id hashes one higher with startForResult true than with
        // false, which keeps it consistent with equals.
        return (this.receiptId.hashCode() * 31) + (if (this.startForResult) 1 else 0)
    }

    override fun toString(): String {
        return "ReceiptDetailsFragmentArgs(receiptId=" + this.receiptId + ", startForResult=" + this.startForResult + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptDetailsArgs {
            bundle.setClassLoader(ReceiptDetailsArgs::class.java.classLoader)
            // A present key that holds null is rejected just like a missing key, each with an
            // IllegalArgumentException.
            if (bundle.containsKey("receiptId")) {
                val receiptId: String? = bundle.getString("receiptId")
                if (receiptId == null) {
                    throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("startForResult")) {
                    return ReceiptDetailsArgs(receiptId, bundle.getBoolean("startForResult"))
                } else {
                    return ReceiptDetailsArgs(receiptId, false)
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
