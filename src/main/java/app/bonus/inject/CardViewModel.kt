/*
 * Exposes a StateSetExtended's texts and count to a dialog layout and forwards button clicks to a
 * DialogListener; both lateinit fields must be set before any getter or handler runs.
 */
package app.bonus.inject

import javax.inject.Inject
import app.di2.StateSetExtended
import app.ui.text.TextResource
import core.mvvm.BaseViewModel

class CardViewModel @Inject constructor() : BaseViewModel<Any>() {

    lateinit var content: StateSetExtended
    lateinit var dialogListener: DialogListener

    val title: TextResource
        get() = content.primary

    val subtitle: TextResource
        get() = content.secondary

    val count: Int
        get() = content.count

    val positiveText: TextResource
        get() = content.tertiary

    val negativeText: TextResource
        get() = content.quaternary

    /**
     * A count of 0 means there is no count to show.
     */
    fun hasCount(): Boolean = count != 0

    fun isNegativeEnabled(): Boolean {
        return negativeText.isNotEmpty()
    }

    fun onRetryClicked() {
        dialogListener.onRetry()
    }

    fun onDismissClicked() {
        dialogListener.onDismiss()
    }
}
