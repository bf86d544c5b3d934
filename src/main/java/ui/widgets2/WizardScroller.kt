/*
 * Callback receiving a step's scroll state to update wizard chrome.
 */
package ui.widgets2

interface WizardScroller {
    fun onScroll(content: StepState)
}
