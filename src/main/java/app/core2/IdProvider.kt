package app.core2

import io.reactivex.Single

interface IdProvider {

    /**
     * Single is used as it stands, with no claim about what it does.
     */
    val id: Single<String>

}
