/*
 * URL target, opened in a custom tab or by a view intent.
 */
package app.navigation4

class UrlDestination(
    val url: String,
    val useCustomTab: Boolean
) : NavigationTarget
