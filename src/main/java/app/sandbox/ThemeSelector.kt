/*
 * Holds the selected theme as app-wide mutable state. init calls applyDarkMode(false), so
 * selectedTheme starts as darkThemeId.
 */
package app.sandbox

object ThemeSelector {

    private val lightThemeId = SandboxStringIds.titleRes
    private val darkThemeId = SandboxStringIds.subtitleRes

    var selectedTheme: Int? = null

    init {
        applyDarkMode(false)
    }

    fun applyDarkMode(enable: Boolean) {
        selectedTheme = if (enable) {
            lightThemeId
        } else {
            darkThemeId
        }
    }
}
