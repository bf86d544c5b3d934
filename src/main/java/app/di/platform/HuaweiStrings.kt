package app.di.platform

import ro.quarevio.store.R

/**
 * String ids of the Huawei services' dialogs (the explanation before the system's install dialog,
 * and the error shown when the services are missing).
 */
object HuaweiStrings {
    @JvmField val infoPrimary = R.string.huawei_services_info_primary
    @JvmField val infoSecondary = R.string.huawei_services_info_secondary
    @JvmField val infoTertiary = R.string.huawei_services_info_tertiary
    @JvmField val servicesErrorTitle = R.string.huawei_services_error_title
    @JvmField val servicesErrorMessage = R.string.huawei_services_error_message
}
