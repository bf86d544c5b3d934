package localization

import java.util.Locale

/**
 * Follows the device's current default locale.
 */
class DefaultLocalizationHelper : LocalizationHelper {

    override fun getLocale(): Locale = Locale.getDefault()
}
