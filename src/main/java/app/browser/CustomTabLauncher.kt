/*
 * Opens a URI in a Custom Tab. The tab shows the page title and hides its URL bar while the user
 * scrolls. Its toolbar colour and close icon come from app resources.
 */
package app.browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.extensions.drawableToBitmap
import app.searchbar.ColorRes
import app.searchbar.DividerDefaults
import com.ixtafen.core.ui.utils.resolveColor

fun Context.openCustomTab(uri: Uri) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(resolveColor(ColorRes.customTabToolbar)).build())
        .setUrlBarHidingEnabled(true)
        .setCloseButtonIcon(drawableToBitmap(DividerDefaults.customTabIcon))
        .build()
        .launchUrl(this@openCustomTab, uri)
}
