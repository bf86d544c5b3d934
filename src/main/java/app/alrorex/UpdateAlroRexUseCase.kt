/*
 * Writes a handle for the given store to the store source when the user is a member, and otherwise
 * completes at once without writing anything.
 */
package app.alrorex

import app.di.providers.Store
import app.session.MemberChecker
import app.store.StoreSource
import io.reactivex.Completable
import javax.inject.Inject

class UpdateAlroRexUseCase @Inject constructor(
  private val alroRexRepository: StoreSource,
  private val isUserMemberUseCase: MemberChecker
) {
  fun updateAlroRex(store: Store): Completable {
    return if (isUserMemberUseCase.isMember()) {
      alroRexRepository.createStoreHandle(store)
    } else {
      Completable.complete()
    }
  }
}
