/*
 * Fetches a token with scope HCM for the app id read from the app config and delivers it as a
 * NotificationToken through a Single for NotificationTokenProvider. getToken is called
 * synchronously inside Single.create. So it runs on whichever thread subscribes, and it runs again
 * for each subscription.
 */
package app.di.platform

import javax.inject.Inject

import android.content.Context
import app.config.AppConfig
import app.core2.NotificationToken
import app.core2.NotificationTokenProvider
import logging.AppLogger
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import io.reactivex.Single
import io.reactivex.SingleEmitter

class HuaweiTokenProvider @Inject constructor(
    private val context: Context
) : NotificationTokenProvider {

    private fun subscribeToken(emitter: SingleEmitter<NotificationToken>) {
        try {
            val appId = AppConfig.of(context).getString("client/app_id")
            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            // An empty token becomes an error; an ApiException is wrapped with the same message
            // and kept as the cause.
            if (token.isNotEmpty()) {
                AppLogger.info("Token retrieved successfully")
                emitter.onSuccess(NotificationToken(token, ""))
            } else {
                emitter.onError(RuntimeException("Error while trying to retrieve token"))
            }
        } catch (e: ApiException) {
            emitter.onError(RuntimeException("Error while trying to retrieve token", e))
        }
    }

    override fun fetchNotificationToken(): Single<NotificationToken> {
        return Single.create { subscribeToken(it) }
    }
}
