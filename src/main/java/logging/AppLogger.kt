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
    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(throwable: Throwable?, message: String, vararg args: Any?) = Timber.d(throwable, message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(throwable: Throwable?, message: String, vararg args: Any?) = Timber.d(throwable, message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(throwable: Throwable?, message: String, vararg args: Any?) = Timber.i(throwable, message, *args)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun w(throwable: Throwable?, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.w(throwable, message, *args)

    @JvmStatic
    fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun failure(throwable: Throwable?, message: String? = null, vararg args: Any?) = Timber.e(throwable, message, *args)

    /** Logs the exception and reports it (assert priority). */
    @JvmStatic
    fun logException(throwable: Throwable) = Timber.wtf(throwable)

    /** Reports the throwable (assert priority, passed to crash reporting in release builds). */
    @JvmStatic
    fun report(throwable: Throwable) = Timber.wtf(throwable)

    @JvmStatic
    fun report(throwable: Throwable, message: String, vararg args: Any?) = Timber.wtf(throwable, message, *args)

    @JvmStatic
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
