/*
 * True when the manufacturer matches ignoring case and the model is not the one excluded model,
 * which is compared case-sensitively.
 */
package app.core2

import android.os.Build

fun isHuaweiDeviceSupported(): Boolean {
    return "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) &&
            !"Nexus 6P".equals(Build.MODEL)
}
