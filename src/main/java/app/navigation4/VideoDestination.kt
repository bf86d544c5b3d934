/*
 * Video target; url is lateinit, so set it before reading it.
 */
package app.navigation4

class VideoDestination() : NavigationTarget {
    lateinit var url: String
}
