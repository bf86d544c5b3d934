package localization

import java.util.Locale

/**
 * Tells which locale the app's texts and formats follow.
 */
interface LocalizationHelper {

    fun getLocale(): Locale
}
