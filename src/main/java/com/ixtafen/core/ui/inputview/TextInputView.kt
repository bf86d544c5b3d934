package com.ixtafen.core.ui.inputview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.getLayoutInflater
import ro.quarevio.store.R

/**
 * Labelled text field with an error line under it. An error text marks the field as in error
 * (activated, error line shown); an empty or null error clears that state.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val inputField: EditText
    private val labelView: TextView
    private val errorView: TextView
    private var textChangeListener: ((String) -> Unit)? = null

    /** The field's text; setting it puts the cursor at its end. */
    var text: String
        get() = inputField.text?.toString() ?: ""
        set(value) {
            inputField.setText(value)
            inputField.setSelection(inputField.length())
        }

    var error: String? = null
        set(value) {
            field = value
            val hasError = !value.isNullOrEmpty()
            errorView.text = value
            errorView.visibility = if (hasError) View.VISIBLE else View.GONE
            inputField.isActivated = hasError
        }

    val hasError: Boolean
        get() = !error.isNullOrEmpty()

    var hint: CharSequence?
        get() = inputField.hint
        set(value) {
            inputField.hint = value
        }

    var inputType: Int
        get() = inputField.inputType
        set(value) {
            inputField.inputType = value
        }

    init {
        orientation = VERTICAL
        context.getLayoutInflater().inflate(R.layout.view_text_input, this, true)
        labelView = findViewById(R.id.text_input_label)!!
        inputField = findViewById(R.id.text_input_field)!!
        errorView = findViewById(R.id.text_input_error)!!

        context.obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyleAttr, 0).apply {
            getString(R.styleable.TextInputView_label)?.let { setLabel(it) }
            getString(R.styleable.TextInputView_android_hint)?.let { hint = it }
            recycle()
        }

        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(s?.toString() ?: "")
            }
        })
    }

    /** A null or empty label hides the label line. */
    fun setLabel(label: CharSequence?) {
        labelView.text = label
        labelView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Replaces the previous listener; it gets the whole text after each change. */
    fun setTextChangeListener(listener: ((String) -> Unit)?) {
        textChangeListener = listener
    }
}
