package com.ixtafen.core.ui.pincode

import android.view.View
import androidx.databinding.InverseBindingListener
import app.pincode.bindCode
import app.pincode.bindOnCodeChanged
import app.pincode.bindOnCodeInserted
import app.pincode.getCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/**
 * The PIN entry view as the PIN screens bind it: keypad digits fill the four cells, extra digits
 * are dropped, delete takes the last one off (and does nothing on an empty code), the bound
 * listeners hear each change and the full code once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinCodeViewTest {

    @Test
    fun keypadFillsTheCellsAndTheBindingHearsIt() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_Profi) }
        val view = PinCodeView(context)
        val changes = mutableListOf<String>()
        var inserted = 0
        bindOnCodeChanged(view, InverseBindingListener { changes += getCode(view) })
        bindOnCodeInserted(view) { inserted++ }
        fun key(id: Int) = view.findViewById<View>(id)!!.performClick()

        key(R.id.image_view) // delete on an empty code
        listOf(R.id.text_view_1, R.id.text_view_2, R.id.text_view_10, R.id.text_view_11, R.id.text_view_9, R.id.text_view_5).forEach(::key)
        assertEquals(listOf("1", "12", "120", "1209"), changes) // the free key is no digit; past four cells nothing is added
        assertEquals(1, inserted)

        key(R.id.image_view)
        assertEquals("120", getCode(view))
        bindCode(view, "")
        assertEquals(listOf("1", "12", "120", "1209", "120", ""), changes)
    }
}
