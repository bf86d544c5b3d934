/*
 * Fills a RadioGroup with one button per option, labelled by its url. It checks the button of the
 * first selected option and reports later checks to a StringListener as the button text.
 */
package app.sandbox

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import app.di.devconfig.RemoteConfigOptionItem

fun RadioGroup.bindOptions(
    options: List<RemoteConfigOptionItem>,
    listener: StringListener
) {
    removeAllViews()
    options.forEach {
        addView(createOption(this, it))
    }

    val selected = options.firstOrNull { it.isSelected }
    // Buttons are matched by label. With duplicate urls the first such button wins, and with no
    // selected option nothing is checked.
    val matchedButton = children.firstOrNull {
        (it as? RadioButton)?.text == selected?.url
    }
    if (matchedButton != null) check(matchedButton.id)

    // Set after the initial check, so that check does not reach the listener.
    setOnCheckedChangeListener { radioGroup, checkedId ->
        notifyOptionChecked(listener, radioGroup, checkedId)
    }
}

private fun createOption(group: RadioGroup, option: RemoteConfigOptionItem) =
    RadioButton(group.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = option.url
    }

private fun notifyOptionChecked(listener: StringListener, group: RadioGroup, checkedId: Int) {
    val option = group.findViewById<RadioButton>(checkedId)
    listener.onValueSelected(option!!.text.toString())
}
