/*
 * Tests CreditCardViewModel with a command object that records what it is asked to do.
 * showConfirmDialog logs the dialog title and answers with the answer field, so one test can run
 * the same actions refused first and then agreed. The second test covers cards that cannot be
 * shown or edited.
 */
package payment.ui

import app.payments.CreditCard
import app.ui.text.Strings
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment settings, credit card: the card as shown, and change/remove only after the user agrees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditCardViewModelTest {

    private val strings = Strings(RuntimeEnvironment.getApplication())
    /**
     * What every confirmation dialog answers. The first test flips it to true halfway through.
     */
    private var answer = false
    /**
     * Title resource ids of every dialog shown, refused ones included.
     */
    private val asked = mutableListOf<Int>()
    private val done = mutableListOf<String>()
    private val commands = object : CreditCardViewModel.CreditCardCommands {
        override fun navigate(endpoint: CreditCardEndpoint) { done += "navigate $endpoint" }
        override fun showDeleteDialog() { done += "delete dialog" }
        override fun showConfirmDialog(title: Int, body: Int, confirmBtn: Int, denyBtn: Int): Single<Boolean> {
            asked += title
            return Single.just(answer)
        }
        override fun removeCard() { done += "remove" }
    }

    @Test
    fun theCardIsShownMaskedAndChangedOrRemovedOnlyWhenConfirmed() {
        val card = CreditCard(7, "4571123412349876", CardType.VISA)
        val model = CreditCardViewModel(card, commands, strings, isAvailable = true)
        // The first four and last four digits are kept, and the middle is replaced by a fixed
        // mask.
        assertEquals("4571 •••• 9876", model.formattedCardNumber)
        assertEquals("Visa", model.cardName)
        assertTrue(model.canEdit)

        model.confirmRemove()
        model.confirmChange()
        // Both dialogs were shown and answered false, so neither remove nor navigate ran.
        assertEquals(emptyList<String>(), done)
        answer = true
        model.confirmRemove()
        model.confirmChange()
        assertEquals(listOf("remove", "navigate CHANGE"), done)
        // asked holds four titles by now, with the refused pair first. take(2) checks that the
        // first round already asked with the right titles.
        assertEquals(listOf("Remove card", "Change card"), asked.take(2).map { RuntimeEnvironment.getApplication().getString(it) })
    }

    @Test
    fun aShortOrMissingCardCannotBeEdited() {
        // A four-digit number is too short to mask and is shown as Unknown.
        assertEquals("Unknown", CreditCardViewModel(CreditCard(1, "1234", CardType.VISA), commands, strings, true).formattedCardNumber)
        val none = CreditCardViewModel(null, commands, strings, isAvailable = true)
        assertFalse(none.canEdit)
        // Even a full-length card cannot be edited when isAvailable is false.
        assertFalse(CreditCardViewModel(CreditCard(1, "4571123412349876"), commands, strings, isAvailable = false).canEdit)
        assertTrue(CreditCardViewModel(CreditCard(1, "", CardType.UNBOUND), commands, strings, true).isUnbound)
    }
}
