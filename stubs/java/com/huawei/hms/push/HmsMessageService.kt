// Stand-in for Huawei Mobile Services push (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that HMS Core hands new push tokens and data messages to. Without HMS Core nothing is
 * delivered; the callbacks do nothing unless a subclass handles them.
 */
open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}
}
