/*
 * Shows a card dialog built from a StateSetExtended and reports the user's choice as a Single.
 * Each subscription to show creates a new dialog and gives it the content and a listener wired to
 * the emitter. The dialog passes both to its injected view model in onCreate. Button clicks reach
 * the listener through CardViewModel, while back or outside touches reach it through onCancel.
 */
package app.bonus.inject

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.di2.StateSetExtended
import app.databinding.BR
import com.ixtafen.core.arch.ArchViewIds
import com.ixtafen.core.arch.BaseDialogFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import javax.inject.Provider

class IllustrationDialog : BaseDialogFragment<CardViewModel, ViewDataBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<CardViewModel>

    lateinit var content: StateSetExtended

    lateinit var listener: DialogListener

    override fun onAttach(context: Context) {
        // Injection comes first because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw if it were not yet set.
        AndroidSupportInjection.inject(this)
        initViewModel2(ArchViewIds.illustrationDialog, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    /**
     * Cancelling the dialog (back, outside touch) goes to the listener's onConfirm, which is
     * emitted as a Dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content and listener are kept only in fields, not in arguments, so an instance the
        // FragmentManager recreates from saved state has neither and is closed at once.
        if (!::content.isInitialized || !::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewModel.content = content
        viewModel.dialogListener = listener
    }

    companion object {
        fun show(
            fm: FragmentManager,
            themeId: Int?,
            content: StateSetExtended
        ): Single<IllustrationDialogAction> {
            return Single.create { emitter ->
                showDialogAndEmit(fm, themeId, content, emitter)
            }
        }

        private fun showDialogAndEmit(
            fm: FragmentManager,
            themeRes: Int?,
            content: StateSetExtended,
            emitter: SingleEmitter<IllustrationDialogAction>
        ) {
            val dialog = IllustrationDialog().apply {
                arguments = BaseDialogFragment.createArgs(themeRes)
                this.content = content
                // The listener's names follow the view model's handlers: onRetry is the positive
                // button, onDismiss the negative one, onConfirm the cancel (back/outside) path.
                listener = object :DialogListener{
                    override fun onRetry() {
                        emitter.onSuccess(IllustrationDialogAction.Confirm)
                    }

                    override fun onDismiss() {
                        emitter.onSuccess(IllustrationDialogAction.Cancel)
                    }

                    override fun onConfirm() {
                        emitter.onSuccess(IllustrationDialogAction.Dismiss)
                    }

                }
            }

            dialog.show(fm, "IllustrationDialog")

            // Disposing the subscription dismisses the dialog. The emitter also runs this after
            // its first success, so any choice closes the dialog and later callbacks are ignored.
            emitter.setCancellable { dismissDialogLater(dialog) }

        }

        private fun dismissDialogLater(dialog: IllustrationDialog) {
            dialog.dismissAllowingStateLoss()
        }

    }

}
