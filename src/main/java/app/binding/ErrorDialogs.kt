/*
 * Hands a throwable to fromThrowable, using buildErrorDialog as the block that configures the
 * result.
 */
package app.binding

import app.di2.StateSetTriple
import app.di2.fromThrowable

fun errorDialogFor(throwable: Throwable): StateSetTriple =
    fromThrowable(throwable) { t ->
        buildErrorDialog(t)
    }
