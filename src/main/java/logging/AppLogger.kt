package logging

import timber.log.Timber

/**
 * The app's logging front: every call goes to the planted Timber trees. Plain log levels
 * (debug/info/warn/error) stay local; [report] and its variants log at assert priority, the one
 * level that the release-build Crashlytics tree passes on (see app.logging2.CrashlyticsTree).
 * Messages may carry String.format arguments.
 */
object AppLogger {

    /** The object itself, under the name its Kotlin callers use (Java's INSTANCE). */
    @JvmStatic
    val instance: AppLogger
        get() = this

    /** A logger whose entries carry the given tag. */
    fun tag(tag: String): Tagged = Tagged(tag)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun log(throwable: Throwable?, message: String, vararg args: Any?) = Timber.d(throwable, message, *args)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(throwable: Throwable?, message: String, vararg args: Any?) = Timber.d(throwable, message, *args)

    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun w(throwable: Throwable?, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun warn(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(throwable, message, *args)

    fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun e(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    fun logError(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    fun failure(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    /** Logs the exception and reports it (assert priority). */
    fun logException(throwable: Throwable) = Timber.wtf(throwable)

    /** Reports the throwable (assert priority, passed to crash reporting in release builds). */
    fun report(throwable: Throwable) = Timber.wtf(throwable)

    fun report(throwable: Throwable, message: String, vararg args: Any?) = Timber.wtf(throwable, message, *args)

    fun reportError(throwable: Throwable, message: String? = null, vararg args: Any?) =
        Timber.wtf(throwable, message, *args)

    class Tagged internal constructor(private val tag: String) {
        fun log(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun debug(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun info(message: String, vararg args: Any?) = Timber.tag(tag).i(message, *args)
        fun warn(message: String, vararg args: Any?) = Timber.tag(tag).w(message, *args)
        fun error(throwable: Throwable?, message: String? = null, vararg args: Any?) =
            Timber.tag(tag).e(throwable, message, *args)
    }
}
