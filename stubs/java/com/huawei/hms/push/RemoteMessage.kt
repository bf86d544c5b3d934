// Stand-in for Huawei Mobile Services push (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.push

import android.os.Bundle

/** A data message as HMS Core delivers it: its key-value data, read from the message bundle. */
class RemoteMessage(private val bundle: Bundle) {

    val dataOfMap: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}
