/*
 * Represents one wizard page with its illustration, texts and button label, plus scroll state and
 * a bindable scrollToTop flag that requestScrollToTop raises.
 */
package ui.widgets2

import androidx.databinding.BaseObservable
import app.menu2.DiffItem
import app.ui.text.TextResource
import app.databinding.BR
import core.mvvm.bindField

class WizardStep(
    val illustration: Illustration,
    val title: TextResource,
    val description: TextResource,
    val button: TextResource,
) : BaseObservable(), DiffItem, StepState {

    override var isScrollable: Boolean = false

    override var progress: Float = 0f

    var scrollToTop: Boolean by bindField(
        value = false,
        bindableFieldId = BR.scrollToTop,
        false,
    )
        private set

    fun requestScrollToTop() {
        scrollToTop = true
    }

    /**
     * Any two WizardStep instances report the same content, whatever their fields.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is WizardStep
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is WizardStep && other == this
    }
}
