/*
 * Holds a process-wide component exposing the set of log enhancers; init must run before get,
 * which otherwise throws NullPointerException.
 */
package com.ixtafen.core.logging

interface CoreLoggingComponent {
    fun logEnhancers(): Set<RemoteLogEnhancer>

    companion object {
        private var coreLoggingComponent: CoreLoggingComponent? = null

        fun get(): CoreLoggingComponent {
            return coreLoggingComponent!!
        }

        fun init(coreLoggingComponent: CoreLoggingComponent) {
            Companion.coreLoggingComponent = coreLoggingComponent
        }
    }
}
