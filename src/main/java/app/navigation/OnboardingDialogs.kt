/*
 * Shows a three-step onboarding wizard through the DialogManager and waits for its WizardResult.
 * Each step pairs a drawable illustration with a title, description and button label, all built
 * from string resource ids. The steps are given in list order, first to third. The result is
 * whatever show returns once the dialog ends.
 */
package app.navigation

import app.di2.DialogManager
import app.di2.wizardDialog
import ro.quarevio.store.R
import app.ui.text.TextResource
import ui.widgets2.Illustration.DrawableIllustration
import ui.widgets2.WizardResult
import ui.widgets2.WizardStep

/**
 * Being a suspend function, it must be called from a coroutine and does not return until show
 * completes.
 */
suspend fun DialogManager.showTelleNiaOnboarding(): WizardResult {
    return show(
        wizardDialog {
            // Local alias for TextResource, used to build each step's labels from a resource id.
            val text = TextResource
            // The list is assigned to the wizard builder's items property, and the order of its
            // steps is the order they are listed in.
            items = (
                listOf(
                    WizardStep(
                        illustration = DrawableIllustration(R.drawable.img_onboarding_stamp_card_step_1),
                        title = text.string(R.string.onboarding_stamp_card_step_1_title),
                        description = text.string(R.string.onboarding_stamp_card_step_1_description),
                        button = text.string(R.string.onboarding_stamp_card_step_1_action)
                    ),
                    WizardStep(
                        illustration = DrawableIllustration(R.drawable.img_onboarding_stamp_card_step_2),
                        title = text.string(R.string.onboarding_stamp_card_step_2_title),
                        description = text.string(R.string.onboarding_stamp_card_step_2_description),
                        button = text.string(R.string.onboarding_stamp_card_step_2_action)
                    ),
                    WizardStep(
                        illustration = DrawableIllustration(R.drawable.img_onboarding_stamp_card_step_3),
                        title = text.string(R.string.onboarding_stamp_card_step_3_title),
                        description = text.string(R.string.onboarding_stamp_card_step_3_description),
                        button = text.string(R.string.onboarding_stamp_card_step_3_action)
                    )
                )
            )
        }
    )
}
