/*
 * Adapts ItemAmountController to the shopping list by sending each amount update to the injected
 * UpdateItemAmountUseCase and returning its Completable.
 */
package shoppinglist.content

import javax.inject.Inject
import app.amounts.ItemAmountController
import app.providers.UpdateItemAmountUseCase
import io.reactivex.Completable

class AmountEditor @Inject constructor(
  private val editAmountUseCase: UpdateItemAmountUseCase
) : ItemAmountController() {
  override fun createUpdateCompletable(itemId: Long, amount: Int): Completable {
    return editAmountUseCase.updateAmount(itemId, amount)
  }
}
