/*
 * Masks displayed text by wrapping it in a sequence of the same length whose every character is
 * the configured mask character. Android passes the text to getTransformation, and the inner
 * wrapper reads the mask through its outer instance.
 */
package app.image

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskTransformationMethod(private val maskChar: Char) : PasswordTransformationMethod() {
    fun getMaskChar(): Char {
        return maskChar
    }

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return MaskedCharSequence(source)
    }

    private inner class MaskedCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            return getMaskChar()
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return source.subSequence(startIndex, endIndex)
        }
    }
}
