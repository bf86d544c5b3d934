/*
 * Receives page titles; window links are declined unless a subclass overrides this.
 */
package app.web

abstract class WebViewCallback {

    abstract fun onTitleReceived(title: String)

    open fun handleWindowLink(url: String?): Boolean = false
}
