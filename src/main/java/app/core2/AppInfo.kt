/*
 * Holds app identity, build flags and screen size in one global object. All setters are private,
 * so configure is the only place these values are written. Until configure runs, reads give the
 * defaults: empty strings, version code -1, zero size, and flags that read as release and not
 * staging. The derived flags combine the two private booleans; for example, staging true with
 * debuggable false makes isStagingRelease true.
 */
package app.core2

import android.util.DisplayMetrics

/**
 * Contains basic "generic" application information (ids, name, version, screen information etc)
 */
object AppInfo {

    /** The object itself, under the name its Kotlin callers use (Java's INSTANCE). */
    @JvmStatic
    val instance: AppInfo
        get() = this

    var screenWidth = 0
        private set

    var screenHeight = 0
        private set

    private var debuggable = false

    private var staging = false

    val isRelease: Boolean
        get() = !debuggable

    val isStaging: Boolean
        get() = staging

    val isNotStaging: Boolean
        get() = !staging

    val isStagingRelease: Boolean
        get() = staging && !debuggable

    val isDebuggable: Boolean
        get() = debuggable

    var appId: String = ""
        private set

    var appVersion: String = ""
        private set

    var versionCode = -1
        private set

    var serviceAppName: String = ""
        private set

    var appName: String = ""
        private set

    /**
     * Each call overwrites every field, and the screen size is copied once from the given
     * DisplayMetrics. Later size changes are not seen unless configure runs again.
     */
    fun configure(
        _appId: String,
        _appVersion: String,
        versionCode: Int,
        _appName: String,
        _serviceAppName: String,
        debuggable: Boolean,
        staging: Boolean,
        displayMetrics: DisplayMetrics
    ) {
        this.appId = _appId
        this.appVersion = _appVersion
        // The parameter shadows the property, so this. is required here; assigning to the
        // parameter itself would not compile, because function parameters are read-only.
        this.versionCode = versionCode
        this.appName = _appName
        this.serviceAppName = _serviceAppName
        this.debuggable = debuggable
        this.staging = staging
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }

}
