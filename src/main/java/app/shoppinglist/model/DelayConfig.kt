/*
 * Defines a shared two-second delay, in milliseconds (2000).
 */
package app.shoppinglist.model

import java.util.concurrent.TimeUnit

val delayMillis = TimeUnit.SECONDS.toMillis(2)
