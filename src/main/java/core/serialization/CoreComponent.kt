/*
 * Exposes app-wide core dependencies such as region settings, Picasso, the JSON instance, the
 * money formatter and text resources through one interface. The companion holds a single shared
 * instance, so init must run before any code calls get().
 */
package core.serialization

import app.background.BackgroundImageSource
import app.background.ImageLoader
import app.core2.RegionSettings
import app.display.RedirectResolver
import app.ui.text.Strings
import com.squareup.picasso.Picasso
import currency.MoneyFormatProvider
import kotlinx.serialization.json.Json

interface CoreComponent {
    val region: RegionSettings

    val picasso: Picasso

    fun getJson(): Json

    fun getCurrencyFormatter(): MoneyFormatProvider

    fun getAnalytics(): RedirectResolver

    fun getColorResources(): BackgroundImageSource

    fun getDrawableResources(): ImageLoader

    fun getStringResources(): Strings

    // Holds the shared component instance; get() fails if it was never set
    companion object {
        private var component: CoreComponent? = null

        fun get(): CoreComponent = component!!

        /**
         * Calling init again replaces the stored instance, and later get() calls return the new
         * one.
         */
        fun init(coreComponent: CoreComponent) {
            component = coreComponent
        }
    }
}
