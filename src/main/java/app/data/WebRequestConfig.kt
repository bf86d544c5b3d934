/*
 * A serializable web request description: headers, a URL and an optional callback URL that
 * defaults to null.
 */
package app.data

@kotlinx.serialization.Serializable
data class WebRequestConfig(
    val headers: Map<String, String>,

    val url: String,

    val callbackUrl: String? = null
)
