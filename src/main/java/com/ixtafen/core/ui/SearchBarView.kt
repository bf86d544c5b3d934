/*
 * Builds a search bar by inflating a layout with a search icon, a delete icon and a text field,
 * then applying styled attributes through property setters that write into those child views. Text
 * edits go through a TextWatcher to textChangeListener and also show or hide the delete icon. An
 * editor action matching the configured IME action passes the current text to
 * onEditorActionListener. In placeholder mode the field cannot be typed into or focused, and
 * clicks on the bar or the field go to onPlaceHolderClickListener.
 */
package com.ixtafen.core.ui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import app.extensions.getLayoutInflater
import app.searchbar.R
import com.ixtafen.core.ui.utils.resolveColor

class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var textChangeListener: ((String) -> Unit)? = null
    var onEditorActionListener: ((String) -> Unit)? = null
    var onPlaceHolderClickListener: (() -> Unit)? = null

    var hint: String = ""
        set(value) {
            field = value
            inputField.hint = value
        }

    var searchIconSrc: Int = R.drawable.ic_search
        set(value) {
            field = value
            searchIcon.setImageResource(value)
        }

    var deleteIconSrc: Int = R.drawable.ic_delete
        set(value) {
            field = value
            deleteIcon.setImageResource(value)
        }

    var imeOptions: Int = EditorInfo.IME_ACTION_SEARCH
        set(value) {
            field = value
            inputField.imeOptions = value
        }

    var searchInput: String
        get() = inputField.text?.toString() ?: ""
        set(value) {
            inputField.setText(value)
            // Moves the cursor to the end of the new text; setText also fires the watcher, so
            // textChangeListener is called.
            inputField.setSelection(value.length)
        }

    private val searchIcon: ImageView
    private val deleteIcon: ImageView
    private val inputField: EditText

    init {
        context.getLayoutInflater().inflate(R.layout.search_bar_view, this, true)

        setBackgroundColor(context.resolveColor(R.color.search_bar_background))

        // The setters above write into these views, so the views are looked up before any
        // attribute is applied.
        searchIcon = findViewById(R.id.search)!!
        deleteIcon = findViewById(R.id.delete_input)!!
        inputField = findViewById(R.id.input_field)!!

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, defStyleAttr, 0)

        searchIconSrc = typedArray.getResourceId(R.styleable.SearchBarView_searchIconSrc, searchIconSrc)
        deleteIconSrc = typedArray.getResourceId(R.styleable.SearchBarView_deleteIconSrc, deleteIconSrc)
        // A missing hint attribute gives an empty hint.
        hint = typedArray.getString(R.styleable.SearchBarView_searchHint) ?: ""
        // The styled value goes to both the stored imeOptions and the field
        imeOptions = typedArray.getInt(R.styleable.SearchBarView_imeOptions, imeOptions)
        val maxLength = typedArray.getInt(R.styleable.SearchBarView_maxLength, 0)
        // An absent or non-positive maxLength leaves the input unlimited; += appends to the
        // field's existing filters and keeps them.
        if (maxLength > 0) {
            inputField.filters += InputFilter.LengthFilter(maxLength)
        }

        val isPlaceHolder = typedArray.getBoolean(R.styleable.SearchBarView_isPlaceHolder, false)
        if (isPlaceHolder) {
            setOnClickListener { onPlaceHolderClickListener?.invoke() }
            inputField.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isLongClickable = false
                isCursorVisible = false
                // Without a key listener the field ignores keyboard input and only reacts to
                // clicks.
                keyListener = null
                setOnClickListener { onPlaceHolderClickListener?.invoke() }
            }
        }

        // Recycled only after the last attribute read.
        typedArray.recycle()

        inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                textChangeListener?.invoke(input.toString())
                deleteIcon.visibility = if (input.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
            override fun beforeTextChanged(contract: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(contract: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        deleteIcon.setOnClickListener { inputField.setText("") }

        // Sets the starting state, because the watcher reacts only to later edits.
        deleteIcon.visibility = if (inputField.text.isEmpty()) View.GONE else View.VISIBLE

        inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == (imeOptions and EditorInfo.IME_MASK_ACTION)) {
                onEditorActionListener?.invoke(searchInput)
                true
            } else {
                false
            }
        }
    }

    override fun clearFocus() {
        super.clearFocus()
        // Focus lives on the inner field, so it has to be cleared there as well.
        inputField.clearFocus()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus requests are redirected to the text field.
        return inputField.requestFocus(direction, previouslyFocusedRect)
    }
}
