package app.di2

import exceptions.ThrowableSource
import io.reactivex.exceptions.CompositeException

fun buildStateSetTriple (init: StateSetTriple.() -> Unit): StateSetTriple {
    return StateSetTriple().apply(init)
}

/**
 * Unwraps the error before passing it to init: a ThrowableSource gives its cause, a
 * CompositeException its first error.
 */
fun fromThrowable (t: Throwable, init: StateSetTriple.(error: Throwable) -> Unit): StateSetTriple {
    return StateSetTriple().apply {
	when (t) {
	    is ThrowableSource -> init(t.cause ?: t)
	    is CompositeException -> {
	        // first() throws if the composite holds no exceptions.
	        val firstError = t.exceptions.first()

		init(firstError)
			       }
	    else -> init(t)
	}
    }
}

/**
 * Each builder creates a fresh instance and applies the block to it.
 */
fun buildStateSetAll (init: StateSetAll.() -> Unit): StateSetAll {
    return StateSetAll().apply(init)
}

fun buildStateSetMixed (init: StateSetMixed.() -> Unit): StateSetMixed {
    return StateSetMixed().apply(init)
}

fun buildStateSetExtended (init: StateSetExtended.() -> Unit): StateSetExtended {
    return StateSetExtended().apply(init)
}

/**
 * Content of DialogManager.showIllustrationDialog: count holds the illustration's drawable id (0
 * shows none), then title, body, confirm and cancel texts.
 */
fun illustrationDialog (init: StateSetExtended.() -> Unit): StateSetExtended {
    return buildStateSetExtended(init)
}

fun buildStateSetTripleAlt (init: StateSetTripleAlt.() -> Unit): StateSetTripleAlt {
    return StateSetTripleAlt().apply(init)
}

fun buildItemState (init: ItemState.() -> Unit): ItemState {
    return ItemState().apply(init)
}

/**
 * The named dialog builders: each names the content type the matching DialogManager call shows
 * (error -> showAcknowledgement, info -> showSuspendingDialog, confirmation -> awaitConfirmation,
 * actions -> awaitDialogResult, wizard -> showWizard).
 */
fun errorDialog (init: StateSetTriple.() -> Unit): StateSetTriple = buildStateSetTriple(init)

fun errorDialogBuilderFor (t: Throwable, init: StateSetTriple.(error: Throwable) -> Unit): StateSetTriple =
    fromThrowable(t, init)

fun infoDialog (init: StateSetTripleAlt.() -> Unit): StateSetTripleAlt = buildStateSetTripleAlt(init)

fun confirmationDialog (init: StateSetMixed.() -> Unit): StateSetMixed = buildStateSetMixed(init)

fun actionsDialog (init: StateSetAll.() -> Unit): StateSetAll = buildStateSetAll(init)

fun wizardDialog (init: ItemState.() -> Unit): ItemState = buildItemState(init)
