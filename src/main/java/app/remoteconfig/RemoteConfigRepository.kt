/*
 * Keeps remote config in a replaying relay, loading it from the web service, else the last stored
 * copy, else bundled defaults. Volatile flags block a new load while one runs or after a network
 * load has succeeded; setUserId changes the URL and clears the success flag.
 */
package app.remoteconfig

import javax.inject.Inject
import app.di.AppScope
import app.core2.UserPropertiesStore
import logging.AppLogger
import app.network.WebServiceConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.core.remoteconfig.RemoteConfigWebService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json

@AppScope
class RemoteConfigRepository @Inject constructor(
        private val webService: RemoteConfigWebService,
        private val preferences: ConfigPreferences,
        private val defaultSource: DefaultConfigSource,
        private val defaultValues: RemoteConfigDefaultValues,
        private val json: Json
) : UserPropertiesStore {

    private val relay: BehaviorRelay<Map<String, Any>> = BehaviorRelay.create()

    @Volatile
    private var syncing: Boolean = false

    @Volatile
    private var configFetched: Boolean = false

    private var endpointUrl: String = defaultValues.baseUrl

    override fun observeAttributes(): Observable<Map<String, Any>> {
        // Each call may start a load, and the relay replays the latest map to new observers.
        clearUser()
        return relay.hide()
    }

    override fun setUserId(url: String) {
        endpointUrl = url
        configFetched = false
    }

    override fun clearUser() {
        // Only a network success sets configFetched, so after a fallback a later call tries the
        // network again.
        if (!syncing && !configFetched) {
            syncing = true
            // Fallbacks are deferred, so storage and the asset are read only after the step before
            // them fails.
            fetchConfig()
                    .doOnSuccess {
                        configFetched = true
                    }
                    .onErrorResumeNext(
                            Single.defer { fetchLocalConfig() }
                    )
                    .onErrorResumeNext(
                            Single.defer { fetchDefaultConfig() }
                    )
                    .subscribeOn(Schedulers.io())
                    .doFinally { syncing = false }
                    .subscribe({
                        // Only the map under "data" is published; a result without one is logged
                        // but not emitted.
                        AppLogger.info("Sync RemoteConfig completed $it")
                        (it["data"] as? Map<String, Any>)?.apply(relay::accept)
                    }, {
                        AppLogger.error(it, "Sync RemoteConfig failed")
                    })
        }
    }

    override fun observeProperty(key: String): Observable<WebServiceConfig> {
        // A missing "endpoints" map or key throws inside map, so the stream ends with an error
        // after the warning is logged.
        return observeAttributes()
                .map { config ->
                    (config["endpoints"] as Map<*, *>)[key]!!
                            .decodeConfig(json)
                }
                .doOnError {
                    AppLogger.warning(it, "Error getting config for key '$key'")
                }
                .distinctUntilChanged()
    }

    private fun fetchConfig(): Single<Map<String, Any>> {
        // The network result is stored before it is emitted, so it becomes the fallback for later
        // loads.
        return webService.fetchAppConfig(endpointUrl)
                .doOnSuccess { preferences.config = it }
    }

    private fun fetchLocalConfig(): Single<Map<String, Any>> {
        return Single.fromCallable {
            preferences.config
                    ?: throw RuntimeException("Config in local storage not found")
        }
    }

    private fun fetchDefaultConfig(): Single<Map<String, Any>> {
        return defaultSource.load(defaultValues.defaultFileName)
    }
}
