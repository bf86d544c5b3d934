package app.di.pincode

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The member's payment PIN: whether one is set, setting a new one, and renewing the access token
 * that setting it needs.
 */
interface PinCodeRepository {
    fun setNewPinCode(pinCode: String): Completable
    fun checkPinCode(): Single<Boolean>
    fun renewToken(): Completable
}
