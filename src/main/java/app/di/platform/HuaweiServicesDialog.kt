/*
 * Error carrying the Huawei services title and message strings.
 */
package app.di.platform

import app.arch.rx.DefaultResourceError

object HuaweiServicesDialog : DefaultResourceError(HuaweiStrings.servicesErrorTitle, HuaweiStrings.servicesErrorMessage)
