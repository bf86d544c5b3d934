/*
 * Emits the stored store id for members and a single absent value for anyone else.
 */
package app.alrorex

import app.session.MemberChecker
import app.store.StoreSource
import io.reactivex.Observable
import javax.inject.Inject
import optional.Optional

class GetAlroRexIdUseCase @Inject constructor(
  private val alroRexRepository: StoreSource,
  private val isUserMemberUseCase: MemberChecker
) {
  fun observeAlroRexId(): Observable<Optional<String>> {
    // Membership is read once, when the method is called, so a stream already handed out keeps its
    // branch even if membership later changes.
    return if (isUserMemberUseCase.isMember()) {
      alroRexRepository.observeStore()
    } else {
      Observable.just(Optional.absent())
    }
  }

}
