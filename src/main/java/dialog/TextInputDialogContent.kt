/*
 * Builds a dialog body with a title, an optional body text and one text input, and turns the typed
 * text into either a validation error or a confirmation. inflate must run first, because it
 * creates the binding that show and onDismiss read. It also wires the input so that the primary
 * button state is reported through the DismissCallback.
 */
package dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import app.image.setTextFromModel
import app.textinput.setMaxLength
import app.ui.text.TextResource
import com.ixtafen.core.ui.inputview.TextInputView
import ui.bindings.TextInputBinding

public class TextInputDialogContent(
    private val title: TextResource,
    private val body: TextResource,
    private val label: TextResource,
    private val inputHint: TextResource,
    private val inputText: TextResource,
    private val inputType: Int,
    private val inputMaxLength: Int,
    private val onConfirmInputListener: (String) -> Unit,
    private val inputValidator: InputValidator?,
    private val inputPrimaryButtonBehavior: PrimaryButtonBehavior?,
) : DialogContent {

    /**
     * Set only in inflate, so calling show or onDismiss before inflate throws because the lateinit
     * property is still unset.
     */
    private lateinit var binding: TextInputBinding

    private fun bindBodyText(textView: TextView) {
        when {
            // An empty body hides the view with GONE, so it takes no layout space.
            body.isNotEmpty() -> textView.setTextFromModel(body)
            else -> textView.visibility = View.GONE
        }
    }

    private fun bindInput(inputView: TextInputView, dialogInterface: DismissCallback) {
        val initialText = inputText.resolve(inputView.context).toString()
        // Without a behavior, bindInput never calls onResult.
        if (inputPrimaryButtonBehavior != null) {
            inputView.setTextChangeListener {
                dialogInterface.onResult(inputPrimaryButtonBehavior.isEnabled(it))
            }
            // Reports the state for the preset text once, because no change event has fired for it
            // yet.
            dialogInterface.onResult(inputPrimaryButtonBehavior.isEnabled(initialText))
        }
        inputView.setMaxLength(inputMaxLength)
        inputView.inputType = inputType
        inputView.hint = inputHint.resolve(inputView.context)
        inputView.setLabel(label.resolve(inputView.context))
        inputView.text = initialText

        inputView.inputField.focusAndShowKeyboard()
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup, dialogInterface: DismissCallback) {
        binding = TextInputBinding.inflate(inflater, container, true)
        binding.run {
            hintView.text = title.resolve(container.context)
            bindBodyText(labelView)
            bindInput(inputView, dialogInterface)
        }
    }

    override fun show() {
        val txt = binding.inputView.text

        // a validation message blocks confirming and is shown on the input
        inputValidator?.validate(txt)?.let {
            // For example, a validator that returns a message for blank input sets it as the
            // error, and onConfirmInputListener is not called. A null result, or a null validator,
            // confirms the text.
            binding.inputView.error = it
        } ?: run {
            onConfirmInputListener(txt)
        }
    }

    override fun onDismiss() {
        binding.root.hideKeyboard()
    }
}
