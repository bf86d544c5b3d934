package com.ixtafen.core.arch.mvvm

interface ViewModel {

    val state: State

    fun onDestroy()
    fun activate()
    fun deactivate()

    /**
     * Constrains a viewmodel holder class to produce viewmodels
     */
    interface ViewModelProvider<VM : com.ixtafen.core.arch.mvvm.ViewModel> {
        /**
         * @return an instance of the viewmodel
         */
        fun create(): VM

        /**
         * id should generally be unique per instance.
         */
        fun id(): Long
    }

    /**
     * DESTROYED is the last state; ACTIVE and INACTIVE switch through activate and deactivate.
     */
    enum class State {
        ACTIVE,
        INACTIVE,
        DESTROYED
    }
}
