/*
 * Builds the rows of the external payment method picker and handles taps on them, extending
 * BaseViewModel. The caller must set availableMethods before activate. activate then turns each
 * method into a MethodItem through PaymentMethodChooser and publishes the list through bindField
 * under BR.paymentMethods. Tapping a row stores its id through updatePaymentId and finishes the
 * payment flow.
 */
package payment.externalselector

import app.di.checkin.maskPaymentId
import app.di.service.PaymentFlowViewModel
import app.menu2.DiffItem
import app.databinding.BR
import app.payment2.R
import app.payment4.PaymentMethodChooser
import app.ui.text.Strings
import com.ixtafen.payment.data.PaymentMethod
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import timber.log.Timber

class ExternalMethodSelectorFragment @javax.inject.Inject constructor(
  private val paymentMethodsManager: PaymentMethodChooser,
  private val navigator: PaymentFlowViewModel,
  private val stringResources: Strings
) : BaseViewModel<Unit>() {

  lateinit var availableMethods: List<PaymentMethod>

  var paymentMethods: List<MethodItem> by bindField(emptyList(),
      BR.paymentMethods)
    private set

  override fun activate() {
    super.activate()
    // If availableMethods was never assigned, activate throws IllegalStateException before any
    // rows are built.
    check(::availableMethods.isInitialized) {
      "Available Methods must be set before `onActive()`"
    }
    paymentMethods = buildMethodItems(availableMethods)
  }

  private fun buildMethodItems(
    availableMethods: List<PaymentMethod>
  ): List<MethodItem> {
    // The chooser picks the initially selected method from the same list that is being displayed.
    val selectedMethod = paymentMethodsManager.chooseMethod(availableMethods)
    Timber.d("Selected initial external payment method: %s", selectedMethod)

    return availableMethods.map { method ->
      val isEnabled = paymentMethodsManager.isPaymentMethodUsable(method)
      // This is an identity check: only the very instance returned by chooseMethod is marked
      // selected, and an equal copy is not.
      val isSelected = method === selectedMethod
      // Both mobile pay types share one icon and have no description line.
      when (method.type) {
        PaymentMethod.Type.MOBILE_PAY,
        PaymentMethod.Type.MOBILE_PAY_V2 -> MethodItem(
          id = method.id,
          name = method.name,
          description = null,
          imageResId = R.drawable.ic_payment_mobile_pay,
          isEnabled = isEnabled,
          isSelected = isSelected
        )
        // For cards, card must be non-null. The name comes from the card type's string resource,
        // and the description is the masked PAN, or null when pan is null.
        PaymentMethod.Type.CARD -> MethodItem(
          id = method.id,
          name = stringResources.getString(method.card!!.type.nameResId),
          description = method.card!!.pan?.maskPaymentId(stringResources),
          imageResId = method.card!!.type.logoResId,
          isEnabled = isEnabled,
          isSelected = isSelected
        )
        // Any of these types makes error throw IllegalStateException, so the list must contain
        // only MOBILE_PAY, MOBILE_PAY_V2 and CARD methods.
        PaymentMethod.Type.BONUS,
        PaymentMethod.Type.EMONEY,
        PaymentMethod.Type.UNDEFINED -> error("Not an external payment method: ${method.name}")
      }
    }
  }

  fun onMethodSelected(item: MethodItem) {
    paymentMethodsManager.updatePaymentId(item.id)
    navigator.finishFlow()
  }

  fun navigateBack() {
    navigator.finishFlow()
  }

  /**
   * It is an inner class so that onClick can reach the outer onMethodSelected.
   */
  inner class MethodItem(
    val id: String,
    val name: String,
    val description: String?,
    val imageResId: Int,
    val isEnabled: Boolean,
    val isSelected: Boolean
  ) : DiffItem {

    /**
     * Both diff methods throw UnsupportedOperationException if they are called.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
      throw UnsupportedOperationException("Should not be used")

    fun onClick() = onMethodSelected(this@MethodItem)

    override fun hasSameContentAs(other: DiffItem): Boolean =
      throw UnsupportedOperationException("Should not be used")
  }
}
