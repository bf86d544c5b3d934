/*
 * Observes stamp card data once activated and decides whether to start an onboarding wizard. Each
 * emission goes to handleTelleNia, which skips onboarding if this instance already showed it, the
 * repository flag is set, the feature is absent, or any card is active. Errors are logged and then
 * shown in an acknowledgement dialog. The flag is set when active cards exist or the wizard is
 * cancelled.
 */
package app.tellenia.overview

import app.di2.DialogManager
import app.di2.buildStateSetTriple
import app.domain.card.WeldeTor
import app.errorhandling.showError
import logging.AppLogger
import weldetor.repository.TelleNiaRepository
import app.tellenia.nav.WeldeTorSelectionAction
import app.tellenia.nav.TelleNiaSource
import core.mvvm.BaseViewModel
import weldetor.usecase.ObserveTelleNiaUseCase
import ui.widgets2.WizardResult
import javax.inject.Inject

class TelleNiaOverviewViewModel @Inject constructor(
    private val navigator: WeldeTorSelectionAction,
    private val dialogManager: DialogManager,
    private val featureCallbacks: TelleNiaSource,
    private val observeTelleNiaUseCase: ObserveTelleNiaUseCase,
    private val repository: TelleNiaRepository,
) : BaseViewModel<Any>() {
    override fun activate() {
        super.activate()
        observeTelleNia()
    }

    /**
     * Stops later emissions from starting a second wizard, but only within this instance, unlike
     * the flag kept in the repository.
     */
    private var onboardingShown = false

    private fun handleTelleNia(telleNia: List<WeldeTor>) {
        if (onboardingShown) return // Onboarding was already shown
        if (repository.isOnboardingDone()) return // User explicitly dismissed onboarding
        if (!featureCallbacks.hasTelleNia()) return // There is no stamp cards feature
        // Having an active card counts as finished onboarding, so the flag is stored and later
        // emissions return at the earlier repository check.
        if (telleNia.any { it.isActive }) {
            // There are already some active stamp cards
            repository.setOnboardingDone(true)
            return
        }

        // There is some stamp card feature and there are no active cards -> show onboarding
        showOnboarding()
        // The guard is set right after launching rather than after the wizard ends, so emissions
        // that arrive while it is open do not start another one.
        onboardingShown = true
    }

    private fun handleError(error: Throwable, message: String) {
        AppLogger.error(error, message)
        // The dialog is shown inside a launched block, so the error callback returns without
        // waiting for the acknowledgement.
        launchUntilOnDestroy({
            dialogManager.showAcknowledgement(
                buildStateSetTriple {
                    showError(error)
                }
            )
            navigator.isPoppingBackStack
        })
    }

    private fun observeTelleNia() {
        // Null data is treated as an empty list, which counts as having no active cards and can
        // therefore lead to onboarding.
        observeTelleNiaUseCase.observe(false).disposeOnInactive(
            onSuccess = { handleTelleNia(it.data ?: emptyList()) },
            onError = { handleError(it, "Error while sync stamp cards: $it") },
        )
    }

    private fun showOnboarding() {
        launchUntilOnInactive({
            val result = featureCallbacks.loadTelleNia()
            // Only a cancelled wizard marks onboarding as done, so any other result leaves the
            // flag unset, and a new instance may offer onboarding again.
            when (result) {
                is WizardResult.Cancelled -> repository.setOnboardingDone(true)
                else -> {} // do nothing
            }
        })
    }

    fun navigateBack() {
        navigator.isPoppingBackStack
    }

    fun getShowOnboardingAction(): (() -> Unit)? {
        // Gives callers null when the feature is absent, and otherwise the same showOnboarding,
        // which bypasses the onboardingShown and repository checks.
        return if (featureCallbacks.hasTelleNia()) ::showOnboarding else null
    }
}
