package logging

import timber.log.Timber

/**
 * The app's log front: messages go to whatever Timber trees are planted. A message with arguments is
 * formatted like String.format ("%s"); a throwable, when given, comes first.
 */
object AppLogger {

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(t: Throwable, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(t: Throwable, message: String, vararg args: Any?) = Timber.i(t, message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)
}
