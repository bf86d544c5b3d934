/*
 * Data-binding helpers that read and set a PinCodeView's code and forward its callbacks; the
 * code-changed hook tells two-way binding to read the code back through getCode.
 */
@file:JvmName("PinCodeViewKt")

package app.pincode

import androidx.databinding.InverseBindingListener
import com.ixtafen.core.ui.pincode.PinCodeView

fun getCode(view: PinCodeView): String = view.codeView.code

fun bindOnCodeChanged(view: PinCodeView, valueChange: InverseBindingListener) {
    // Assigning replaces any handler set earlier on the code view.
    view.codeView.onCodeChanged = {
        valueChange.onChange()
    }
}

fun bindOnCodeInserted(view: PinCodeView, onCodeInserted: (() -> Unit)) {
    view.codeView.onCodeInserted = onCodeInserted
}

fun bindCode(view: PinCodeView, newValue: String) {
    view.codeView.code = newValue
}
