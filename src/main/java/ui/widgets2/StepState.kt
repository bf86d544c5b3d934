/*
 * Mutable scroll state of a step, read by WizardScroller.onScroll.
 */
package ui.widgets2

interface StepState {
    var progress: Float

    var isScrollable: Boolean
}
