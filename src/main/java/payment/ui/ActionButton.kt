/*
 * Pairs a fixed availability flag with a handler; performAction calls the handler whatever
 * isAvailable returns.
 */
package payment.ui

class ActionButton(
    private val commandHandler: ActionHandler,
    private val isAvailable: Boolean
) {
    fun isAvailable() = isAvailable
    fun performAction() {
        commandHandler.execute()
    }

    interface ActionHandler {
        fun execute()
    }
}
