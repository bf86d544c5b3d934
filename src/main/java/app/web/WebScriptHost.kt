/*
 * Lets a host run JavaScript on behalf of web view models.
 */
package app.web

interface WebScriptHost : WebViewModel.ScriptEvaluator
