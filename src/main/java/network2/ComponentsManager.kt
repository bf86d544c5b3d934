package network2

/**
 * Creates and drops the authenticated dependency scope as the user signs in and out.
 */
interface ComponentsManager {

    fun createAuthScope()

    fun reset()
}
