package com.ixtafen.core.ui.inputview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The UI kit's labelled text field: a label above a Material input field that shows a hint and an
 * error message. Text changes are reported as plain strings to one listener.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView = TextView(context)
    private val inputLayout = TextInputLayout(context)

    /** The editable field itself, for focus, keyboard and input filters. */
    val inputField: EditText = TextInputEditText(inputLayout.context)

    private var textChangeListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        labelView.visibility = View.GONE
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        inputLayout.addView(inputField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A new entry clears the message of the last validation.
                inputLayout.error = null
                textChangeListener?.invoke(s?.toString() ?: "")
            }
        })
    }

    var text: String
        get() = inputField.text?.toString() ?: ""
        set(value) {
            inputField.setText(value)
            inputField.setSelection(inputField.length())
        }

    /** The error shown under the field; null hides it. */
    var error: String?
        get() = inputLayout.error?.toString()
        set(value) {
            inputLayout.error = value
        }

    var hint: CharSequence?
        get() = inputField.hint
        set(value) {
            inputField.hint = value
        }

    var inputType: Int
        get() = inputField.inputType
        set(value) {
            inputField.inputType = if (value and InputType.TYPE_MASK_CLASS == 0) {
                // Flags alone (e.g. TYPE_TEXT_FLAG_CAP_SENTENCES) apply to plain text.
                InputType.TYPE_CLASS_TEXT or value
            } else {
                value
            }
        }

    /** Shows [label] above the field; an empty label hides the label row. */
    fun setLabel(label: CharSequence?) {
        labelView.text = label
        labelView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Replaces the listener that receives the field's text after each change. */
    fun setTextChangeListener(listener: ((String) -> Unit)?) {
        textChangeListener = listener
    }
}
