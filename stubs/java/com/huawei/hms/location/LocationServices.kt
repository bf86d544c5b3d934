// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.location

import android.app.Activity

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity?): FusedLocationProviderClient = FusedLocationProviderClient()
}
