package auth

import app.store.contract.Cleanable

/**
 * What is cleaned up when the user logs out: the Cleanable set of the current graph (the
 * application's, or the signed-in graph's, which adds its own). A process-wide holder like the
 * other component holders; the components manager points it at the graph in use.
 */
interface LogoutListenerRegistry {

    fun listeners(): Set<Cleanable>

    companion object {
        private var registry: LogoutListenerRegistry? = null

        fun instance(): LogoutListenerRegistry? = registry

        fun init(registry: LogoutListenerRegistry?) {
            this.registry = registry
        }
    }
}
