/*
 * Static holder for the component that supplies the log enhancer set; init must run before any
 * get.
 */
package dk.meldenia.coopplus.core.logging

interface CoreLoggingComponent {

    fun logEnhancers(): Set<RemoteLogEnhancer>

    companion object {

        private var component: CoreLoggingComponent? = null

        fun init(coreLoggingComponent: CoreLoggingComponent) {
            component = coreLoggingComponent
        }

        // Throws NullPointerException if init was never called.
        fun get(): CoreLoggingComponent = component!!
    }
}
