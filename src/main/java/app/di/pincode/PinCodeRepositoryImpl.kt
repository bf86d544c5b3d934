/*
 * Forwards each PinCodeRepository call unchanged to the matching PinCodeWebService call, with no
 * caching, retries or error mapping, so callers see failures exactly as the web service emits
 * them.
 */
package app.di.pincode

import com.ixtafen.payment.data.pincode.PinCodeWebService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * [PinCodeRepository] over the account's PIN web service.
 */
class PinCodeRepositoryImpl @Inject constructor(
    private val webService: PinCodeWebService
) : PinCodeRepository {

    override fun setNewPinCode(pinCode: String): Completable = webService.setPinCode(pinCode)

    override fun checkPinCode(): Single<Boolean> = webService.hasPinCode()

    override fun renewToken(): Completable = webService.renewToken()
}
