package shoppinglist

import app.core2.RegionSettings
import core.serialization.CoreComponent
import java.lang.reflect.Proxy
import java.util.Locale
import org.threeten.bp.ZoneId

/**
 * Sets the core component that date and number formatting read their region from (the app's DI
 * graph sets it at start). Only the region is answered; the tests reach nothing else of it.
 */
fun installTestRegion() {
    val region = object : RegionSettings {
        override val zoneId: ZoneId = ZoneId.of("Europe/Copenhagen")
        override val locale: Locale = Locale.ENGLISH
    }
    val component = Proxy.newProxyInstance(
        CoreComponent::class.java.classLoader, arrayOf(CoreComponent::class.java)
    ) { _, method, _ ->
        if (method.name == "getRegion") region else throw UnsupportedOperationException(method.name)
    } as CoreComponent
    CoreComponent.init(component)
}
