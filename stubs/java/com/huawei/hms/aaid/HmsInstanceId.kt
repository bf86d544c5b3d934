// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.aaid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.huawei.hms.aaid.entity.AAIDResult
import com.huawei.hms.common.ApiException

/** Without HMS Core neither an AAID nor a push token can be had: both calls fail. */
class HmsInstanceId private constructor() {

    val aaid: Task<AAIDResult>
        get() = Tasks.forException(ApiException(SERVICE_MISSING, "HMS Core missing"))

    fun getToken(appId: String?, scope: String?): String =
        throw ApiException(SERVICE_MISSING, "HMS Core missing")

    companion object {
        private const val SERVICE_MISSING = 907135000

        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
