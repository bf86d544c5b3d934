package navigation

/**
 * Build settings of the app's release variant, read once at start-up by ProfiApp.
 */
object NavigationConfig {

    /**
     * The release variant talks to the production servers, not the staging ones.
     */
    const val STAGING: Boolean = false
}
