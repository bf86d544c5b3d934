/*
 * Backs a data-bound contact form with name and phone inputs, each paired with an error string
 * that the layout shows. The setters for the private inputs ignore unchanged values, notify the
 * binding and then revalidate. inputTextPhone is a bound field that is checked only when
 * validateInputTextPhone is called. Each validator returns a message or null, and null is stored
 * as an empty error string.
 */
package sandbox

import android.content.Context
import app.databinding.BR
import ro.quarevio.store.R
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import dialog.InputValidator
import javax.inject.Inject

class ContactFormViewModel @Inject constructor(private val context: Context) : BaseViewModel<Any>() {
  var inputTextPhonePredefined by bindField(value = "", BR.inputTextPhonePredefined)
  private var inputName = ""
  var inputErrorName: String by bindField(value = "", BR.inputErrorName)
    private set
  /**
   * Accepts 3 to 6 characters. For example, "Al" (2) is too short, "Alexandra" (9) is too long,
   * and "Anna" (4) passes.
   */
  private val nameLengthValidator: InputValidator = InputValidator {
    with(it) {
      when {
        length < 3 -> context.getString(R.string.text_too_short_error)
        length > 6 -> context.getString(R.string.text_too_long_error)
        else -> null
      }
    }
  }

  var inputTextPhone: String by bindField(value = "", BR.inputTextPhone)
  private var inputPhone = ""
  var inputErrorPhone: String by bindField(value = "", BR.inputErrorPhone)
    private set
  private val phoneFormatValidator: InputValidator = InputValidator {
    with(it) {
      when {
        // Allows an optional leading plus followed by 10 to 13 digits and nothing else. For
        // example, "+1234567890" (10 digits) passes, while "123 4567890" fails because of the
        // space.
        !Regex("^[+]?[0-9]{10,13}$").matches(this) ->
          context.getString(R.string.invalid_phone_error)
        else -> null
      }
    }
  }
  var inputErrorNameCustomWidth: String by bindField(value = "", BR.inputErrorNameCustomWidth)
    private set

  /**
   * Applies the same 3-to-6 length rule as the name check, but to inputPhone, and its result is
   * written to inputErrorNameCustomWidth.
   */
  private val phoneLengthValidator: InputValidator = InputValidator {
    with(it) {
      when {
        length < 3 -> context.getString(R.string.text_too_short_error)
        length > 6 -> context.getString(R.string.text_too_long_error)
        else -> null
      }
    }
  }

  init {
    inputTextPhonePredefined = "0123456789"
  }

  fun getInputName(): String {
    return inputName
  }

  fun getInputPhone(): String {
    return inputPhone
  }

  private fun validateName() {
    inputErrorName = nameLengthValidator.validate(inputName) ?: ""
  }

  private fun validatePhone() {
    inputErrorNameCustomWidth = phoneLengthValidator.validate(getInputPhone()) ?: ""
  }

  /**
   * Validates the phone number format.
   */
  fun validateInputTextPhone() {
    inputErrorPhone = phoneFormatValidator.validate(inputTextPhone) ?: ""
  }

  fun setInputPhone(value: String) {
    // The equality check stops a repeated binding write from firing another change notification
    // and another validation.
    if (this.inputPhone != value) {
      this.inputPhone = value
      notifyPropertyChanged(BR.inputPhone)
      validatePhone()
    }
  }

  fun setInputName(value: String) {
    if (this.inputName != value) {
      this.inputName = value
      notifyPropertyChanged(BR.inputName)
      validateName()
    }
  }

}
