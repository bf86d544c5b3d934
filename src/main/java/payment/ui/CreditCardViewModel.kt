/*
 * Presents one optional saved card for data binding and routes change and remove requests through
 * CreditCardCommands. Confirmations come back as Single<Boolean> results from showConfirmDialog,
 * and only true leads to navigation or removal. A null handler turns every action into a no-op.
 */
package payment.ui

import com.ixtafen.payment.data.card.CardType
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import app.payments.CreditCard
import app.ui.text.Strings
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.Single
import app.di.checkin.maskPaymentId
import paymentsettings.R

class CreditCardViewModel(
    private var creditCard: CreditCard?,
    private val commandHandler: CreditCardCommands?,
    private val stringResources: Strings,
    private val isAvailable: Boolean
) : BaseObservable() {

    @DrawableRes
    fun getCardLogoResId() = creditCard?.cardType?.bigLogoResId ?: 0


    @get:Bindable
    val cardName: String?
        get() {
            // Null when the card, its type or its name resource is missing; otherwise the name is
            // resolved through Strings.
            return creditCard?.cardType?.nameResId?.let {
                stringResources.getString(it)
            }
        }

    @get:Bindable
    val creditCard1: CreditCard?
        get() = creditCard

    @get:Bindable
    val formattedCardNumber: String?
        get() {
            return creditCard?.cardNumber?.maskPaymentId(stringResources)
        }

    @get:Bindable
    val canEdit: Boolean
        get() = isAvailable && creditCard != null

    /**
     * Not marked Bindable, so bound views cannot observe it.
     */
    val isUnbound: Boolean
        get() = creditCard?.cardType == CardType.UNBOUND

    fun onDeleteClick() {
        commandHandler?.showDeleteDialog()
    }

    fun confirmChange() {
        // The dialog's Single is subscribed at once; a false answer leaves the card untouched.
        commandHandler?.showConfirmDialog(
            R.string.change_card_title,
            R.string.change_card_body,
            R.string.change_card_confirm,
            R.string.change_card_deny
        )?.subscribe(::onChangeConfirmed)
    }

    private fun onChangeConfirmed(confirmed: Boolean) {
        if (confirmed) {
            commandHandler?.navigate(CreditCardEndpoint.CHANGE)
        }
    }


    fun confirmRemove() {
        commandHandler?.showConfirmDialog(
            R.string.remove_card_title,
            R.string.remove_card_body,
            R.string.remove_card_confirm,
            R.string.remove_card_deny
        )?.subscribe(::onRemoveConfirmed)
    }

    private fun onRemoveConfirmed(confirmed: Boolean) {
        if (confirmed) {
            commandHandler?.removeCard()
        }
    }


    @Bindable
    fun setCreditCard(card: CreditCard?) {
        creditCard = card
    }

    interface CreditCardCommands {
        fun navigate(endpoint: CreditCardEndpoint)

        fun showDeleteDialog()

        fun showConfirmDialog(
            title: Int,
            body: Int,
            confirmBtn: Int,
            denyBtn: Int
        ): Single<Boolean>

        fun removeCard()
    }
}
