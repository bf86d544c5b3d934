/*
 * performAction forwards straight to the wrapped ClickHandler's handle method.
 */
package payment.ui

class CommandButton(private val commandHandler: ClickHandler) {
    fun performAction() {
        commandHandler.handle()
    }

    interface ClickHandler {
        fun handle()
    }
}
