package app.core2

import io.reactivex.Single

/**
 * Every read of id gives an Single that fails with NotImplementedError.
 */
class UnimplementedIdProvider : IdProvider {

    override val id: Single<String>
        get() = Single.error(NotImplementedError())

}
