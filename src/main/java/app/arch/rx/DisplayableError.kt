/*
 * Contract for user-facing error text, plus a factory that turns source errors into one.
 */
package app.arch.rx

import java.io.Serializable

interface DisplayableError : Serializable {
    val title: String
    val body: String

    val buttonText: String

    fun interface ErrorFactory<in T> {
        fun create(error: T): DisplayableError
    }
}
