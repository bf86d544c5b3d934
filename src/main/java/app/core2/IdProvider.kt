package app.core2

import io.reactivex.a0_2

interface IdProvider {

    /**
     * a0_2 is used as it stands, with no claim about what it does.
     */
    val id: a0_2<String>

}
