package app.browser

import android.content.Context
import android.net.Uri
import app.extensions.drawableToBitmap
import app.searchbar.ColorRes
import app.searchbar.DividerDefaults
import com.ixtafen.core.ui.utils.resolveColor

/**
 * Opens the URI in a Custom Tab with the toolbar colour and icon taken from this context's theme
 * resources.
 */
fun Context.openCustomTab(uri: Uri) {
    o.b_2.a_2()
        .f(true)
        .c(o.a_2.a_3().b(resolveColor(this@openCustomTab, ColorRes.customTabToolbar)).a())
        .e(true)
        .b(drawableToBitmap(this@openCustomTab, DividerDefaults.customTabIcon))
        .a()
        .a(this@openCustomTab, uri)
}
