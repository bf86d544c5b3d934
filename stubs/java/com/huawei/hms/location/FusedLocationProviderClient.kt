// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.location

import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.huawei.hms.common.ApiException

/** Without HMS Core there is no location service: the last location request fails. */
class FusedLocationProviderClient internal constructor() {

    val lastLocation: Task<Location>
        get() = Tasks.forException(ApiException(10102, "HMS Core missing"))
}
