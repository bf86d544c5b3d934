package com.ixtafen.core.ui

/**
 * Visually presents state of particular Wizard step
 */
enum class WizardStepState {
    /**
     * Steps before the current one are COMPLETED, the current one ACTIVE.
     */
    INACTIVE, ACTIVE, COMPLETED
}
