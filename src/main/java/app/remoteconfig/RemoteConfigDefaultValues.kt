/*
 * Holds the fallback endpoint URL and the bundled defaults file name.
 */
package app.remoteconfig

data class RemoteConfigDefaultValues(
        val baseUrl: String,
        val defaultFileName: String)
