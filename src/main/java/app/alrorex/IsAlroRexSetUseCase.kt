/*
 * Takes the first value of the membership-gated id stream and reports whether an id is present; a
 * stream that ends without emitting fails the Single.
 */
package app.alrorex

import io.reactivex.Single
import javax.inject.Inject

class IsAlroRexSetUseCase @Inject constructor(
  private val getAlroRexIdUseCase: GetAlroRexIdUseCase
) {
  fun isAlroRexSet(): Single<Boolean> {
    return getAlroRexIdUseCase.observeAlroRexId()
      .map { it.isPresent }
      .firstOrError()
  }
}
