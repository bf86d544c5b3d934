/*
 * Shows a PIN entry screen with a title, a subtitle, a row of code cells and an on-screen keyboard
 * whose keys write into the cell container. Each key click goes through onKeyboardCellClick. The
 * delete key removes the last digit, and any other key appends the digit parsed from its text, up
 * to the container's cell count. The companion's data binding adapters expose the container's code
 * as two-way android:text. They also forward its onCodeChanged and onCodeInserted callbacks, so
 * layouts can bind the PIN like text.
 */
package dk.meldenia.coopplus.core.ui.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import bindings.PinCodeViewBinding
import coreui.R
import dk.meldenia.coopplus.core.ui.codeview.CodeViewContainer
import dk.meldenia.coopplus.core.ui.utils.runOnNextLayout
import extensions.layoutInflater
import logging.Logger

class PinCodeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
	private val binding = PinCodeViewBinding.inflate(context.layoutInflater, this, true)
	private val cellContainer = binding.pinCellContainer

	private val keyClickListener = View.OnClickListener(::onKeyboardCellClick)

	init {
		// Every direct child of the keyboard container shares one listener, and the clicked view
		// tells which key it was.
		binding.keyboardContainer.children.forEach { it.setOnClickListener(keyClickListener) }
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// The keyboard's height is read inside the callback. It is first pushed down by its own
		// height, then slides up into place over 500 ms after a 100 ms delay.
		runOnNextLayout {
			binding.keyboardContainer.translationY = binding.keyboardContainer.height.toFloat()
			binding.keyboardContainer
				.animate()
				.translationY(0f)
				.setDuration(500)
				.setStartDelay(100)
				.start()
		}
	}

	fun setTitle(title: String) {
		binding.titleView.text = title
	}

	fun setSubTitle(subTitle: String) {
		binding.subTitleView.text = subTitle
	}

	private fun deleteLastDigit() {
		if (cellContainer.code.isNotEmpty()) {
			cellContainer.code = cellContainer.code.dropLast(1)
		}
	}

	private fun appendDigit(digit: Int) {
		// Extra digits are ignored: with 4 cells and code "1234", a fifth key press does nothing.
		if (cellContainer.code.length < cellContainer.cellCount) {
			// String plus Int appends the digit's decimal text, so 7 turns "12" into "127".
			cellContainer.code += digit
		}
	}

	private fun onKeyboardCellClick(v: View) {
		if (v.id == R.id.delete_button) {
			deleteLastDigit()
		} else {
			// A key must be a TextView whose text parses as an Int. Anything else yields null, so
			// no digit is added and the click is only logged.
			val digit = (v as? TextView)?.text?.toString()?.toIntOrNull()
			digit
				?.also { appendDigit(it) }
				?: Logger.d("Unknown keyboard cell click $v")
		}
	}

	companion object {
		/**
		 * Gets the [CodeViewContainer.code] property
		 */
		@JvmStatic
		@InverseBindingAdapter(attribute = "android:text")
		fun getCode(view: PinCodeView): String {
			return view.cellContainer.code
		}

		/**
		 * Sets the [CodeViewContainer.onCodeChanged] property
		 */
		@JvmStatic
		@BindingAdapter(value = ["android:textAttrChanged"])
		fun setOnCodeChanged(view: PinCodeView, valueChange: InverseBindingListener) {
			// Each code change in the container notifies data binding, which then reads the new
			// value back through getCode.
			view.cellContainer.onCodeChanged = valueChange::onChange
		}

		/**
		 * Sets the [CodeViewContainer.onCodeInserted] property
		 */
		@JvmStatic
		@BindingAdapter(value = ["onCodeInserted"])
		fun setOnCodeInserted(view: PinCodeView, onCodeInserted: () -> Unit) {
			view.cellContainer.onCodeInserted = onCodeInserted
		}

		/**
		 * Sets the [CodeViewContainer.code] property
		 */
		@JvmStatic
		@BindingAdapter(value = ["android:text"])
		fun setCode(view: PinCodeView, newValue: String) {
			view.cellContainer.code = newValue
		}
	}
}
