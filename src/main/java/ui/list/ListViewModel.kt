/*
 * Base for list screens: subclasses set items and the progress flag, which are bound fields
 * notifying BR.items and BR.inProgress, and supply a title.
 */
package ui.list

import app.databinding.BR
import app.menu2.DiffItem
import app.navigation3.BackStackResultHost
import core.mvvm.BaseViewModel
import core.mvvm.bindField

abstract class ListViewModel<C>(
    open val navigator: BackStackResultHost,
) : BaseViewModel<C>() {

    var items: List<DiffItem> by bindField(emptyList(), BR.items)
        protected set
    var isInProgress by bindField(false, BR.inProgress)
        protected set

    abstract val title: String

    fun navigateBack() {
        navigator.isPoppingBackStack
    }

}
