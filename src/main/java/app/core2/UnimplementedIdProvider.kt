package app.core2

import io.reactivex.a0_2

/**
 * Every read of id gives an a0_2 that fails with NotImplementedError.
 */
class UnimplementedIdProvider : IdProvider {

    override val id: a0_2<String>
        get() = a0_2.k(NotImplementedError())

}
