package viewmodel

import app.ui.text.TextResource

/**
 * The model of the animated status screen (animated_status_screen, ToolbarAnimationBinding): the
 * toolbar's title and close action, the Lottie animation with its repeat count, the status title
 * and subtitle, and the action button with its text.
 */
interface ToolbarViewModel {
    /** The toolbar's title. */
    val title: TextResource?

    /** The status title under the animation; hidden when empty. */
    val titleText: TextResource?

    /** The status subtitle; hidden when empty. */
    val subtitleText: TextResource?

    /** The action button's text; the button is hidden when empty. */
    val buttonText: TextResource?

    /** What the toolbar's close button does. */
    val closeAction: (() -> Unit)?

    /** The raw resource of the Lottie animation. */
    val animationRes: Int

    val repeatCount: Int

    /** Closes the screen (the action button and the toolbar's close button call it). */
    fun onClose()
}
