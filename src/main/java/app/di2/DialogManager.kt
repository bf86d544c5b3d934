/*
 * Turns dialog requests into RxJava Singles, Completables or suspending results. Each request
 * builds a TwoButtonDialog, IllustrationDialog or WizardDialog from the context or activity that
 * activityEngine reports. It hands that dialog to overlayManager along with an Overlay key made
 * from the request's inputs. Every public entry point goes through overlayManager.showSingle or
 * showCompletable, either directly or through another public method, and the private
 * showSimpleDialog and showButtonDialog hold the shared title-and-body button logic. When no
 * context or activity is available, each method puts a finished result such as DISMISS, false, an
 * absent Optional or a closed wizard in place of a dialog. The suspending variants await the
 * Single, so the caller resumes only after the dialog has produced its action.
 */
package app.di2

import androidx.annotation.StringRes
import android.text.InputType
import app.arch.rx.DisplayableError
import app.arch.rx.secondaryValue
import app.bonus.inject.IllustrationDialog
import app.bonus.inject.IllustrationDialogAction
import app.extensions.getStringOrEmpty
import app.recycler.findActiveFragment
import app.recycler.themeId
import app.ui.text.TextResource
import app.ui.text.TextResource.TextResourceFactory.empty
import app.ui.text.TextResource.TextResourceFactory.string
import app.ui.text.TextResource.TextResourceFactory.text
import com.ixtafen.core.arch.R
import com.ixtafen.core.arch.dialogs.DialogAction
import dialog.DialogContent
import dialog.InputValidator
import dialog.PrimaryButtonBehavior
import dialog.TextInputDialogContent
import dialog.TitleBodyDialogContent
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import optional.Optional
import ui.dialog.TwoButtonDialog
import ui.widgets2.WizardDialog
import ui.widgets2.WizardResult
import ui.widgets2.WizardStep

/**
 * Neither dependency is read into a field, so every call uses whatever context or activity
 * activityEngine reports at that moment.
 */
class DialogManager @Inject constructor(
    private val activityEngine: ActivityTracker,
    private val overlayManager: OverlayQueue
) {

    // Shows custom content with two buttons; only the primary button yields true
    fun showContentDialog(
        primaryButtonText: String,
        secondaryButtonText: String,
        content: DialogContent,
    ): Single<Boolean> {
        // The context is looked up when this method is called, but Single.create runs its block
        // only on subscription, so the TwoButtonDialog is built only when the Single is
        // subscribed.
        return overlayManager.showSingle(
            overlay = Overlay.create(primaryButtonText, secondaryButtonText, content.hashCode()),
            event = activityEngine.getCurrentContext()?.let { context ->
                Single.create<DialogAction> { emitter ->
                    TwoButtonDialog(
                        context,
                        content,
                        primaryButtonText = text(primaryButtonText),
                        secondaryButtonText = text(secondaryButtonText),
                        onPrimary = {
                            emitter.onSuccess(DialogAction.PRIMARY)
                        },
                        onSecondary = {
                            emitter.onSuccess(DialogAction.SECONDARY)
                        },
                    ).apply {
                        // A dismiss that follows a button press still calls onSuccess, but a
                        // Single emitter delivers only its first signal. The button's action
                        // therefore wins, and DISMISS is reported only when the dialog closes
                        // without either button.
                        this.setOnDismissListener {
                            emitter.onSuccess(DialogAction.DISMISS)
                        }
                        this.show()

                        // Disposing the subscription closes the dialog. The dismiss listener then
                        // fires, but its onSuccess is ignored because the emitter is already
                        // disposed.
                        emitter.setCancellable {
                            this.dismiss()
                        }
                    }
                }
            } ?: Single.just(DialogAction.DISMISS)
        ).map {
            // PRIMARY gives true. SECONDARY and DISMISS both give false, including the fallback
            // DISMISS used when there is no context.
            when (it) {
                DialogAction.PRIMARY -> true
                DialogAction.SECONDARY, DialogAction.DISMISS -> false
            }
        }
    }

    /**
     * The error supplies its own Overlay key and all three texts. ignoreElement drops the chosen
     * action, so the Completable only signals that the dialog has ended.
     */
    fun showError(error: DisplayableError): Completable {
        return overlayManager.showCompletable(
            overlay = error.toOverlay(),
            event = showSimpleDialog(
                title = error.title,
                body = error.body,
                primaryButtonText = error.buttonText,
                secondaryButtonText = "",
            ).ignoreElement()
        )
    }

    // A simple dialog has a single action and can be dismissed
    fun showSimpleResources(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @StringRes buttonTextResId: Int = R.string.string_dialog_default_action,
    ): Completable {
        // The resource ids are turned into strings with getStringOrEmpty before anything is shown,
        // so showSimpleText receives plain text.
        val context = activityEngine.getCurrentContext()
        if (context != null) {
            return showSimpleText(
                title = context.getStringOrEmpty(titleResId),
                body = context.getStringOrEmpty(bodyResId),
                buttonText = context.getStringOrEmpty(buttonTextResId)
            )
        } else {
            // With no context the Completable finishes at once, and no dialog or overlay request
            // is made.
            return Completable.complete()
        }
    }

    // A simple dialog has a single action and can be dismissed
    fun showSimpleText(
        title: String,
        body: String,
        buttonText: String = secondaryValue
    ): Completable {
        // The overlay key is built from the three strings. No secondary label is passed, so
        // showSimpleDialog falls back to its empty default.
        return overlayManager.showCompletable(
            overlay = Overlay.create(
                title,
                body,
                buttonText
            ),
            event = showSimpleDialog(
                title = title,
                body = body,
                primaryButtonText = buttonText,
            ).ignoreElement()
        )
    }

    /**
     * Returns Optional.of the confirmed text, or an absent Optional for cancel, dismiss or a
     * missing context. No onPrimary handler is given, so the typed value reaches the emitter only
     * through onConfirmInputListener inside TextInputDialogContent.
     */
    fun showTextInput(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @StringRes labelResId: Int,
        @StringRes inputHintResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int,
        inputText: String = "",
        inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
        inputMaxLength: Int = Integer.MAX_VALUE,
        inputValidator: InputValidator? = null,
        inputPrimaryButtonBehavior: PrimaryButtonBehavior? = null,
    ): Single<Optional<String>> {
        // The overlay key uses the title, body, hint and button resource ids but not labelResId or
        // inputText. Requests that differ only in those two therefore build their keys from the
        // same values.
        return overlayManager.showSingle(
            overlay = Overlay.create(
                titleResId,
                bodyResId,
                inputHintResId,
                confirmTextResId,
                cancelTextResId
            ),
            event = activityEngine.getCurrentContext()?.let { context ->
                Single.create<Optional<String>> { emitter ->
                    TwoButtonDialog(
                        context,
                        TextInputDialogContent(
                            title = string(titleResId),
                            body = string(bodyResId),
                            label = string(labelResId),
                            inputHint = string(inputHintResId),

                            inputText = text(inputText),
                            inputType = inputType,
                            inputMaxLength = inputMaxLength,

                            inputValidator = inputValidator,
                            inputPrimaryButtonBehavior = inputPrimaryButtonBehavior,

                            onConfirmInputListener = {
                                emitter.onSuccess(Optional.of(it))
                            }
                        ),
                        primaryButtonText = string(confirmTextResId),
                        secondaryButtonText = string(cancelTextResId),
                        onSecondary = {
                            emitter.onSuccess(Optional.absent())
                        },
                    ).apply {
                        // A dismiss that follows a confirmed input still yields the confirmed
                        // text, because only the first onSuccess reaches the subscriber.
                        this.setOnDismissListener {
                            emitter.onSuccess(Optional.absent())
                        }
                        this.show()

                        // Disposing before any choice closes the dialog, and the absent value from
                        // the resulting dismiss is discarded.
                        emitter.setCancellable {
                            this.dismiss()
                        }
                    }
                }
            } ?: Single.just(Optional.absent())
        )
    }


    /**
     * Maps the StateSetAll fields in order: primary to the title, secondary to the body, tertiary
     * and quaternary to the two buttons. It returns the raw DialogAction rather than a Boolean.
     */
    suspend fun show(
        dialogContent: StateSetAll
    ): DialogAction {
        return overlayManager.showSingle(
            overlay = Overlay.create(dialogContent),
            event = showButtonDialog(
                title = dialogContent.primary,
                body = dialogContent.secondary,
                primaryButtonText = dialogContent.tertiary,
                secondaryButtonText = dialogContent.quaternary,
            )
        ).await()
    }

    /**
     * Shows the same dialog as the StateSetAll overload but reduces the result to a flag. Tapping
     * the second button returns false, and so does closing the dialog.
     */
    suspend fun show(
        dialogContent: StateSetMixed
    ): Boolean {
        return overlayManager.showSingle(
            overlay = Overlay.create(dialogContent),
            event = showButtonDialog(
                title = dialogContent.primary,
                body = dialogContent.secondary,
                primaryButtonText = dialogContent.tertiary,
                secondaryButtonText = dialogContent.quaternary,
            )
        ).map {
            when (it) {
                DialogAction.PRIMARY -> true
                DialogAction.SECONDARY, DialogAction.DISMISS -> false
            }
        }.await()
    }

    /**
     * Shows a dialog from the first three fields and suspends until it closes. The action that
     * closed it is thrown away.
     */
    suspend fun showAcknowledgement(
        dialogContent: StateSetTriple
    ) {
        overlayManager.showSingle(
            overlay = Overlay.create(dialogContent),
            event = showButtonDialog(
                title = dialogContent.primary,
                body = dialogContent.secondary,
                primaryButtonText = dialogContent.tertiary,
            )
        ).await()
    }

    /**
     * Works from the current activity's supportFragmentManager rather than a context. It returns
     * true only for IllustrationDialogAction.Confirm.
     */
    suspend fun showIllustrationDialog(
        dialogContent: StateSetExtended
    ): Boolean {
        return overlayManager.showSingle(
            overlay = Overlay.create(dialogContent),
            event = activityEngine.currentActivity.let { activity ->
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // themeId is null when findActiveFragment returns null, and
                    // IllustrationDialog.show receives that null as is.
                    IllustrationDialog.show(
                        fm = supportFragmentManager,
                        themeId = activity.findActiveFragment()?.themeId,
                        content = dialogContent
                    )
                } else {
                    // A missing activity falls through to the elvis below, which supplies Dismiss
                    // and so a false result.
                    null
                }
            } ?: Single.just(IllustrationDialogAction.Dismiss)
        ).map {
            when (it) {
                is IllustrationDialogAction.Confirm -> true
                is IllustrationDialogAction.Cancel, is IllustrationDialogAction.Dismiss -> false
            }
        }.await()
    }

    /**
     * Has the same body as showAcknowledgement, but takes a StateSetTripleAlt: its result is
     * awaited and dropped.
     */
    suspend fun showSuspendingDialog(
        dialogContent: StateSetTripleAlt
    ) {
        overlayManager.showSingle(
            overlay = Overlay.create(dialogContent),
            event = showButtonDialog(
                title = dialogContent.primary,
                body = dialogContent.secondary,
                primaryButtonText = dialogContent.tertiary,
            )
        ).await()
    }

    suspend fun show(
        dialogContent: ItemState,
    ): WizardResult {
        // The overlay id is the hash of the item list, and the label is that hash as text. A list
        // hashing to 42 gives id 42 and label "42", so lists with equal contents produce equal
        // overlay values.
        return overlayManager.showSingle(
            overlay = Overlay(
                id = dialogContent.items.hashCode(),
                label = dialogContent.items.hashCode().toString()
            ),
            event = activityEngine.currentActivity.let { activity ->
                if (activity != null) {
                    // rxSingle wraps the suspending WizardDialog.show in a Single, so the wizard
                    // passes through showSingle like the other dialogs.
                    rxSingle {
                        // Only items that are WizardStep instances are passed on, and every other
                        // item in the list is left out.
                        WizardDialog.show(
                            fm = activity.supportFragmentManager,
                            themeId = activity.findActiveFragment()?.themeId,
                            steps = dialogContent.items.filterIsInstance<WizardStep>(),
                        )
                    }
                } else {
                    // Without an activity the result is WizardResult.Close with pageNumber 0, and
                    // no wizard is created.
                    null
                }
            } ?: Single.just(WizardResult.Close(pageNumber = 0))
        ).await()
    }

    /**
     * Forwards to the ItemState overload of show unchanged.
     */
    suspend fun showWizard(items: ItemState): WizardResult = show(items)

    /**
     * Forwards to the StateSetAll overload, so the caller receives the raw DialogAction.
     */
    suspend fun awaitDialogResult(dialogContent: StateSetAll): DialogAction = show(dialogContent)

    /**
     * Forwards to the StateSetMixed overload, so only the primary button yields true.
     */
    suspend fun awaitConfirmation(dialogContent: StateSetMixed): Boolean = show(dialogContent)

    // A choice dialog has two actions and can also be dismissed
    fun showChoiceDialog(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @StringRes primaryActionTextResId: Int,
        @StringRes secondaryActionTextResId: Int,
    ): Single<DialogAction> {
        // Returns the raw DialogAction, which lets callers tell the secondary button apart from a
        // dismiss. With no context the result is DISMISS.
        return overlayManager.showSingle(
            overlay = Overlay.create(
                titleResId,
                bodyResId,
                primaryActionTextResId,
                secondaryActionTextResId
            ),
            event = activityEngine.getCurrentContext()?.let { currentContext ->
                showSimpleDialog(
                    title = currentContext.getStringOrEmpty(titleResId),
                    body = currentContext.getStringOrEmpty(bodyResId),
                    primaryButtonText = currentContext.getStringOrEmpty(primaryActionTextResId),
                    secondaryButtonText = currentContext.getStringOrEmpty(secondaryActionTextResId),
                )
            } ?: Single.just(DialogAction.DISMISS)
        )
    }

    // A confirm dialog emits true only for the confirm action
    fun showConfirmResources(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int,
    ): Single<Boolean> {
        // This check only guards the string lookups, because showConfirmDialog and
        // showButtonDialog each query the context again.
        val currentContext = activityEngine.getCurrentContext()
        return if (currentContext != null) {
            showConfirmDialog(
                title = currentContext.getStringOrEmpty(titleResId),
                body = currentContext.getStringOrEmpty(bodyResId),
                confirmText = currentContext.getStringOrEmpty(confirmTextResId),
                cancelText = currentContext.getStringOrEmpty(cancelTextResId),
            )
        } else {
            // A missing context counts as not confirmed.
            Single.just(false)
        }
    }

    // A confirm dialog emits true only for the confirm action
    fun showConfirmDialog(
        title: String,
        body: CharSequence,
        confirmText: String,
        cancelText: String,
    ): Single<Boolean> {
        return overlayManager.showSingle(
            overlay = Overlay.create(title, body, confirmText, cancelText),
            event = activityEngine.getCurrentContext()?.let {
                showSimpleDialog(
                    title = title,
                    body = body,
                    primaryButtonText = confirmText,
                    secondaryButtonText = cancelText,
                )
            }?.map {
                // For example, the cancel button gives SECONDARY and then false, and closing the
                // dialog any other way gives DISMISS and then false.
                when (it) {
                    DialogAction.PRIMARY -> true
                    DialogAction.SECONDARY, DialogAction.DISMISS -> false
                }
            } ?: Single.just(false)
        )
    }

    /**
     * Reports whether the context-based methods would show a dialog right now, since each falls
     * back to a default result when getCurrentContext returns null.
     */
    fun hasActiveContext(): Boolean {
        return activityEngine.getCurrentContext() != null
    }

    /**
     * Wraps plain strings as TextResource through text() for the String-based methods. The empty
     * default secondary label covers callers that pass no second button text.
     */
    private fun showSimpleDialog(
        title: String,
        body: CharSequence,
        primaryButtonText: String,
        secondaryButtonText: String = "",
    ): Single<DialogAction> {
        return showButtonDialog(
            title = text(title),
            body = text(body),
            primaryButtonText = text(primaryButtonText),
            secondaryButtonText = text(secondaryButtonText),
        )
    }

    /**
     * The shared builder for title-and-body dialogs, which emits PRIMARY, SECONDARY or DISMISS.
     * Callers showing a single action leave the secondary label at empty().
     */
    private fun showButtonDialog(
        title: TextResource,
        body: TextResource,
        primaryButtonText: TextResource,
        secondaryButtonText: TextResource = empty(),
    ): Single<DialogAction> {
        // The context is read when this method is called, not on subscription. With none, DISMISS
        // is returned and no dialog is created.
        return activityEngine.getCurrentContext()?.let { context ->
            Single.create<DialogAction> { emitter ->
                TwoButtonDialog(
                    context,
                    TitleBodyDialogContent(
                        title = title,
                        body = body,
                    ),
                    primaryButtonText = primaryButtonText,
                    secondaryButtonText = secondaryButtonText,
                    onPrimary = {
                        emitter.onSuccess(DialogAction.PRIMARY)
                    },
                    onSecondary = {
                        emitter.onSuccess(DialogAction.SECONDARY)
                    },
                ).apply {
                    // When a button has already emitted, this later DISMISS is dropped by the
                    // emitter.
                    this.setOnDismissListener {
                        emitter.onSuccess(DialogAction.DISMISS)
                    }
                    this.show()

                    // Ties the dialog's lifetime to the subscription, so disposing it removes a
                    // dialog that is still open.
                    emitter.setCancellable {
                        this.dismiss()
                    }
                }
            }
        } ?: Single.just(DialogAction.DISMISS)
    }

}
