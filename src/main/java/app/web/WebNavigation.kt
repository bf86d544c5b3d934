/*
 * Asks the page to go back, or closes through a callback URL when it cannot.
 */
package app.web

fun WebViewModel.ScriptEvaluator.goBack() {
    evaluateScript("(function() { try { return window.goBack({ version: 2 }) } catch (e) { window.location.href = 'callback://close';} })();") {
        timber.log.Timber.d("onBackPressedWeb result: " + it)
    }
}
