/*
 * Shows a fixed-length code as a row of inflated cells, each holding one character, with the cell
 * for the next character activated. Input arrives either by setting code directly or, when
 * useHiddenInput is on, through a hidden EditText whose watcher copies its text into code. Each
 * change updates codeLength, redraws the cells, calls onCodeChanged and, once the length equals
 * cellCount, calls onCodeInserted. Clicking a filled cell cuts the code back to the characters
 * before that cell.
 */
package com.ixtafen.core.ui.codeview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.extensions.getLayoutInflater
import app.extensions.hideKeyboard
import app.extensions.requestFocusWithKeyboard
import app.searchbar.R
import logging.AppLogger

class CodeViewContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var onCodeChanged: (() -> Unit)? = null
    var onCodeInserted: (() -> Unit)? = null

    var code: String = ""
        set(value) {
            // An unchanged value returns early, so no callbacks fire and the cells are not
            // redrawn.
            if (value == field) return
            field = value
            // refreshCells reads codeLength, so it must be updated first.
            codeLength = value.length
            refreshCells()
            onCodeChanged?.invoke()
            // Fires only when the length is exactly cellCount; with 4 cells, a fourth character
            // triggers onCodeInserted.
            if (value.length == cellCount) {
                if (useHiddenInput) hiddenInput.hideKeyboard()
                onCodeInserted?.invoke()
            }
        }
    var cellCount: Int = 1
    var cellLayoutId: Int? = null
    private var useHiddenInput = false
    private val hiddenInput: EditText

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CodeViewContainer, defStyleAttr, 0).apply {
            cellCount = getInt(R.styleable.CodeViewContainer_cellCount, cellCount)
            // A missing attribute yields 0, which becomes null, so no cells are inflated.
            cellLayoutId = getResourceId(R.styleable.CodeViewContainer_cellLayoutId, 0)
                    .takeIf { it > 0 }
            useHiddenInput = getBoolean(R.styleable.CodeViewContainer_useHiddenInput, false)
            recycle()
        }
        context.getLayoutInflater().inflate(R.layout.code_view_container, this, true)
        hiddenInput = findViewById(R.id.hidden_input_field)!!
        cellLayoutId?.let { layoutId ->
            for (i: Int in 1..cellCount) {
                val cell = context.getLayoutInflater().inflate(layoutId, this, false)
                cell.setOnClickListener { view -> onCellClicked(i, view) }
                addView(cell)
            }
        }
        if (useHiddenInput) {
            hiddenInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    code = s.toString()
                }
            })
        }
        refreshCells()
    }

    private fun onCellClicked(index: Int, view: View) {
        if (useHiddenInput) showKeyboard()
        // With code "12", clicking cell 3 or a later one only shows the keyboard.
        if (index > codeLength) return // Click on `empty` cell
        // With code "1234", clicking cell 2 keeps "1" and drops that cell's character and all
        // later ones.
        val updatedCode = code.substring(0, index - 1)
        if (useHiddenInput) {
            // The text goes through the hidden field so that its watcher updates code and the
            // field stays in step with the cells.
            hiddenInput.setText(updatedCode)
            hiddenInput.setSelection(hiddenInput.text.length)
        } else {
            code = updatedCode
        }
    }

    private fun showKeyboard() {
        hiddenInput.requestFocusWithKeyboard()
        AppLogger.log("showKeyboard")
        hiddenInput.setSelection(hiddenInput.text.length)
    }

    private var codeLength = 0
    private fun refreshCells() {
        var cellIndex = 0
        children.forEach { cell ->
            if (cell !is TextView || cell is EditText) return@forEach
            when {
                cellIndex < codeLength -> {
                    cell.isActivated = false
                    cell.text = code[cellIndex].toString()
                }

                // The first empty cell is activated to mark where the next character goes.
                cellIndex == codeLength -> {
                    cell.isActivated = true
                    cell.text = ""
                }

                cellIndex > codeLength -> {
                    cell.isActivated = false
                    cell.text = ""
                }
            }
            cellIndex += 1
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (useHiddenInput) {
            // Waits 500 ms after attaching before focusing the hidden field and showing the
            // keyboard.
            postDelayed({ showKeyboardDelayed() }, 500L)
        }
    }

    private fun showKeyboardDelayed() {
        showKeyboard()
    }
}
