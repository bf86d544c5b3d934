/*
 * Plain value describing a payment session's id, store, amount and store chain.
 */
package app.payment4

import com.ixtafen.core.model.data.AmountModel

data class PaymentSessionInfo(
  val paymentId: String,
  val storeName: String,
  val amount: AmountModel,
  val storeChainId: String,
) {
  companion object {
    private val EMPTY_AMOUNT = AmountModel("", 0f)

    /**
     * One shared placeholder with paymentId "-", returned by getEmpty when no session is active.
     */
    private val EMPTY = PaymentSessionInfo(
      paymentId = "-",
      storeName = "",
      amount = EMPTY_AMOUNT,
      storeChainId = "",
    )

    fun getEmpty() = EMPTY
  }
}
