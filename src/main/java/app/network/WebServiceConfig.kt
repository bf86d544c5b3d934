package app.network

/**
 * Common configuration of web-service.
 *
 * @property baseUrl The base url of web-service.
 *
 * @property subscriptionKey Subscription key of web-service, if any.
 *
 * @property audiences Audiences of web-service.
 */
data class WebServiceConfig(

		val baseUrl: String,

		val subscriptionKey: String? = null,

		val audiences: Set<String> = emptySet(),

		val readTimeout: Long = 10000L,

		val writeTimeout: Long = 10000L
)
