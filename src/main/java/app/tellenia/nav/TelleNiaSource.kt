package app.tellenia.nav

import ui.widgets2.WizardResult

interface TelleNiaSource {

    suspend fun loadTelleNia(): WizardResult
    /**
     * Synchronous check, usable without waiting for loadTelleNia().
     */
    fun hasTelleNia(): Boolean

}
