/*
 * Turns taps on an on-screen keypad into the code held by the cell container. Every keypad key
 * shares one click listener, which either drops the last character or appends the digit read from
 * the key's text, and the code never grows past the container's cell count. When the view is
 * attached, the keypad is pushed down by its own height and slides back into place over 500 ms
 * after a 100 ms delay.
 */
package com.ixtafen.core.ui.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.searchbar.Ids
import com.ixtafen.core.ui.codeview.CodeViewContainer
import com.ixtafen.core.ui.utils.whenLaidOut
import logging.AppLogger
import ui.bindings.CodeViewBinding

/**
 * PIN entry view: digits typed on the on-screen keyboard go into the cell container ([codeView]),
 * whose code the PIN screens bind (app.pincode.PinCodeViewKt).
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = CodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    val codeView: CodeViewContainer = binding.codeContainer

    /**
     * One listener serves every key and routes by the tapped view, so keys need no listeners of
     * their own.
     */
    private val keyClickListener = View.OnClickListener(::onKeyboardCellClick)

    init {
        // Only direct children of gridLayout get the listener, so a key nested deeper would not
        // react.
        binding.gridLayout.children.forEach { it.setOnClickListener(keyClickListener) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        whenLaidOut {
            // The start offset equals the keypad's measured height, so a 600 px keypad starts 600
            // px lower, and animating translationY to 0 slides it up.
            binding.gridLayout.translationY = binding.gridLayout.height.toFloat()
            binding.gridLayout
                .animate()
                .translationY(0f)
                .setDuration(500)
                .setStartDelay(100)
                .start()
        }
    }

    fun setTitle(title: String) {
        binding.textView13.text = title
    }

    fun setSubTitle(subTitle: String) {
        binding.textView12.text = subTitle
    }

    private fun deleteLastDigit() {
        if (codeView.code.isNotEmpty()) {
            codeView.code = codeView.code.dropLast(1)
        }
    }

    private fun appendDigit(digit: Int) {
        // The length is capped at cellCount: with 4 cells and code "1234", a fifth digit tap is
        // ignored.
        if (codeView.code.length < codeView.cellCount) {
            // Adding an Int to a String appends its decimal text, so "12" + 3 gives "123".
            codeView.code += digit
        }
    }

    private fun onKeyboardCellClick(v: View) {
        if (v.id == Ids.image_view) {
            deleteLastDigit()
        } else {
            // Every key except delete must be a TextView whose text parses as an Int; an image,
            // empty text or non-numeric text is only logged.
            val digit = (v as? TextView)?.text?.toString()?.toIntOrNull()
            digit
                ?.also { appendDigit(it) }
                ?: AppLogger.debug("Unknown keyboard cell click $v")
        }
    }
}
