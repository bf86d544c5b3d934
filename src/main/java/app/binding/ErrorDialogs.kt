package app.binding

import app.di2.StateSetTriple
import app.di2.errorDialogBuilderFor

/**
 * The shopping-list builder handles each throwable this wrapper receives.
 */
fun errorDialogFor(throwable: Throwable): StateSetTriple =
    errorDialogBuilderFor(throwable) { t ->
        buildErrorDialog(t)
    }
