package auth

/**
 * What the sign-in parts take from the authenticated graph; a process-wide holder like the other
 * component holders, empty while nobody is signed in.
 */
interface AuthDependencies {

    companion object {
        private var provider: AuthDependencies? = null

        fun get(): AuthDependencies? = provider

        /**
         * Called without an argument when the authenticated scope is dropped.
         */
        fun init(provider: AuthDependencies? = null) {
            this.provider = provider
        }
    }
}
