/*
 * Builds Retrofit service proxies. The with* setters and enableKotlinSerialization record settings
 * on this instance, and createService reads them to build an OkHttp client from a shared base
 * client, then a Retrofit instance. withConfig must be called before createService, because config
 * is a notNull delegate that throws until it is set. The settings stay in mutable fields, so one
 * builder keeps applying them to every later createService call.
 */
package app.network

import javax.inject.Inject
import app.converter.EnumAnnotationConverterFactory
import app.extensions.ensureTrailingSlash
import app.network2.ApiErrorInterceptor
import app.network2.ApiInterceptor
import com.google.gson.Gson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Creates retrofit service based on the applied interceptors and configuration.
 */
open class ApiServiceBuilder @Inject constructor(
        private val loggingInterceptor: Interceptor,
        private val gson: Gson,
        protected val json: Json
) {

	companion object {
		/**
		 * Every service starts from this client through newBuilder, which shares its connection
		 * pool and dispatcher but lets each service set its own timeouts and interceptors.
		 */
		private val baseClient = OkHttpClient.Builder().build()
	}

	protected var config: WebServiceConfig by Delegates.notNull()

	private var useKotlinSerialization = false

	private var cache: Cache? = null

	private var readTimeout = 0L

	private var writeTimeout = 0L

	protected var errorDetector: ErrorDetector? = null
		private set

	private var interceptor: Interceptor? = null

	private var authInterceptor: ApiInterceptor? = null

	private var extraInterceptor: Interceptor? = null

	fun <T> createService(apiClass: Class<T>): T {
		// Timeouts are copied from config on each call and read as milliseconds, so the default of
		// 10000 gives 10 seconds.
		readTimeout = config.readTimeout
		writeTimeout = config.writeTimeout

		val okHttpClientBuilder = baseClient.newBuilder().apply {
			readTimeout(readTimeout, TimeUnit.MILLISECONDS)
			writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
			cache?.let { cache(it) }

			// This network interceptor logs full bodies, using the api class's simple name as the
			// Timber tag, and hides the Authorization header value.
			addNetworkInterceptor(HttpLoggingInterceptor {
				logHttpMessage(apiClass, it)
			}.apply {
				level = HttpLoggingInterceptor.Level.BODY
				redactHeader("Authorization")
			})

			// Application interceptors run in the order they are added: custom, error, auth, the
			// injected logging interceptor, then extra.
			interceptor?.let { addInterceptor(it) }

			createErrorInterceptor()?.let { addInterceptor(it) }

			authInterceptor?.let { addInterceptor(it) }

			addInterceptor(loggingInterceptor)

			getExtraInterceptor()?.let { addInterceptor(it) }
		}

		// EnumAnnotationConverterFactory is added first, so Retrofit asks it before the Gson or
		// kotlinx body converter.
		val converterFactory = if (useKotlinSerialization) json.asConverterFactory("application/json".toMediaType()) else
            GsonConverterFactory.create(gson)
		return Retrofit.Builder()
				.baseUrl(config.baseUrl.ensureTrailingSlash())
				.client(okHttpClientBuilder.build())
				.addConverterFactory(EnumAnnotationConverterFactory())
				.addConverterFactory(converterFactory)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
				.create(apiClass)
	}

	private fun logHttpMessage(apiClass: Class<*>, message: String) {
		val tag = apiClass.simpleName
		Timber.tag(tag).d(message)
	}

	protected open fun getExtraInterceptor() = extraInterceptor

	/**
	 * Error checking is installed only when an ErrorDetector was set, and subclasses may override
	 * this.
	 */
	protected open fun createErrorInterceptor(): Interceptor? {
		return errorDetector?.let { ApiErrorInterceptor(it, json) }
	}


	fun withCache(cache: Cache): ApiServiceBuilder = this.apply { this.cache = cache }
	open fun withConfig(config: WebServiceConfig): ApiServiceBuilder = this.apply { this.config = config }
	fun withErrorDetector(errorDetector: ErrorDetector): ApiServiceBuilder = this.apply { this.errorDetector = errorDetector }
	fun withInterceptor(interceptor: Interceptor): ApiServiceBuilder = this.apply { this.interceptor = interceptor }

	fun enableKotlinSerialization() : ApiServiceBuilder = this.apply { useKotlinSerialization = true }
}
