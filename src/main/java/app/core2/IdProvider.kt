package app.core2

import io.reactivex.Single

interface IdProvider {

    /**
     * a0_2 is used as it stands, with no claim about what it does.
     */
    val id: Single<String>

}
