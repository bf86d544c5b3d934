package logging

import timber.log.Timber

/**
 * The app's log front: messages go to whatever Timber trees are planted. A message with arguments is
 * formatted like String.format ("%s"); a throwable, when given, comes first.
 * Plain levels (debug/info/warn/error) stay local; [report] and its variants log at assert
 * priority, the one level that the release-build Crashlytics tree passes on
 * (see app.logging2.CrashlyticsTree).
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
    fun log(t: Throwable?, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun log(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(t: Throwable?, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(t: Throwable?, message: String, vararg args: Any?) = Timber.i(t, message, *args)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun w(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun warn(t: Throwable) = Timber.w(t)

    @JvmStatic
    fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warning(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun failure(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    /** Logs the exception and reports it (assert priority). */
    @JvmStatic
    fun logException(t: Throwable) = Timber.wtf(t)

    /** Reports the throwable (assert priority, passed to crash reporting in release builds). */
    @JvmStatic
    fun report(t: Throwable) = Timber.wtf(t)

    @JvmStatic
    fun report(t: Throwable, message: String, vararg args: Any?) = Timber.wtf(t, message, *args)

    @JvmStatic
    fun reportError(throwable: Throwable, message: String, vararg args: Any?) = Timber.wtf(throwable, message, *args)

    @JvmStatic
    fun reportError(throwable: Throwable) = Timber.wtf(throwable)

    class Tagged internal constructor(private val tag: String) {
        fun log(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun debug(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun info(message: String, vararg args: Any?) = Timber.tag(tag).i(message, *args)
        fun warn(message: String, vararg args: Any?) = Timber.tag(tag).w(message, *args)
        fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.tag(tag).e(t, message, *args)
    }
}
