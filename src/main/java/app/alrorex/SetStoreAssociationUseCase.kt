/*
 * Fetches a store by id and passes it to the update use case, so the association is saved only for
 * members; a failed lookup fails the Completable.
 */
package app.alrorex

import app.di.providers.StoresRepository
import io.reactivex.Completable
import javax.inject.Inject

class SetStoreAssociationUseCase @Inject constructor(
  private val storesRepository: StoresRepository,
  private val updateAlroRexUseCase: UpdateAlroRexUseCase
) {
  fun setStoreAssociation(storeId: String): Completable {
    return storesRepository.getStore(storeId)
      .flatMapCompletable { updateAlroRexUseCase.updateAlroRex(it) }
  }
}
