package httpdebug

import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The HTTP debugging interceptor: debuggable builds log each request and response with its body
 * to the app's log, release builds log nothing.
 */
object Interceptors {

    class Builder(private val context: Context) {

        fun build(): Interceptor {
            val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return HttpLoggingInterceptor { message -> Timber.tag("HTTP").d(message) }.apply {
                level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
        }
    }
}
