// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.api

import android.app.Activity
import android.content.Context

/** Reports HMS Core as missing: this stand-in has no Huawei services to offer. */
class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    fun isUserResolvableError(errorCode: Int): Boolean = errorCode == ConnectionResult.SERVICE_MISSING ||
        errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || errorCode == ConnectionResult.SERVICE_DISABLED

    /** No installer of HMS Core exists here, so no dialog is shown. */
    fun showErrorDialogFragment(activity: Activity, errorCode: Int, requestCode: Int): Boolean = false

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
