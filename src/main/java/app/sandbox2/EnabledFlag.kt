/*
 * Holds one mutable enabled flag that starts false.
 */
package app.sandbox2

import app.di.AppScope
import javax.inject.Inject

@AppScope
class EnabledFlag @Inject constructor() {
    var enabled = false
}
