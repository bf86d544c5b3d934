package app.contactus2

import app.di.AppScope
import javax.inject.Inject
import app.navigation3.BackStackResultHost

/**
 * The contact us graph's navigator: BackStackResultHost's behaviour, and closing the screen.
 */
@AppScope
class ContactUsScreen @Inject constructor() : BackStackResultHost() {

    /** Pops the back stack; false when there was nothing to pop. */
    fun close(): Boolean = isPoppingBackStack
}
