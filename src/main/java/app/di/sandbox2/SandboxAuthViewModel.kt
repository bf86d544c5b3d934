/*
 * Drives a sandbox screen that runs token and API calls against one of four fixed scope
 * configurations. The view picks a configuration through selectTokenConfig, and each click handler
 * passes a labelled suspending action to launchAuthFlow. That helper clears the bound result and
 * sets the progress flag. It then fills in audiences from the properties store, runs the action
 * through launchUntilOnDestroy, and writes and logs a labelled success or failure text. The bound
 * fields isInProgress and result carry all output back to the view.
 */
package app.di.sandbox2

import app.dispatch.DispatcherProvider
import app.extensions.capitalize
import app.core2.UserPropertiesStore
import app.databinding.BR
import app.sandbox.ViewIds
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.sandbox.screens.auth.SandboxAuthWebService
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import logging.AppLogger
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SandboxAuthViewModel @Inject constructor(
        private val remoteConfigRepository: UserPropertiesStore,
        private val authenticationManager: AuthenticationManager,
        private val sandboxAuthWebService: SandboxAuthWebService,
        private val appDispatchers: DispatcherProvider
): BaseViewModel<Any>() {

    /**
     * Describes one token request: audiences start empty and are later filled from the store entry
     * named by remoteConfigKey.
     */
    data class TokenConfig(val remoteConfigKey: String,
                           val audiences: Set<String> = emptySet(),
                           val scopes: Set<String>) {

        fun toLabel(): String {
            return "${remoteConfigKey.capitalize()}: '${scopes}'"
        }
    }

    /**
     * Set to true before each launch and back to false when a flow ends, on success or on error.
     */
    var isInProgress by bindField(false, BR.inProgress)
    var result by bindField("", BR.result)

    private val bonusConfig = TokenConfig("bonus", scopes = setOf("bonus", "offline_access"))
    private val idpConfig = TokenConfig("idp", scopes = setOf("profile.edit"))
    private val paymentConfig = TokenConfig("payment", scopes = setOf("payment.123"))
    private val mainConfig = TokenConfig("main", scopes = setOf("openid", "offline_access"))

    /**
     * Starts at bonus and is read when a launched flow runs and again when it reports its result.
     */
    private var selectedConfig = bonusConfig


    fun getBonusConfig(): TokenConfig = bonusConfig


    fun getMainConfig(): TokenConfig = mainConfig


    fun getPaymentConfig(): TokenConfig = paymentConfig


    fun getIdpConfig(): TokenConfig = idpConfig

    /**
     * Any id matching none of the three checks falls back to the bonus configuration.
     */
    fun selectTokenConfig(id: Int) {
       selectedConfig = when {
           id == ViewIds.w -> idpConfig
           id == ViewIds.v -> paymentConfig
           id == ViewIds.u -> mainConfig
           else -> bonusConfig
       }
    }

    fun onBearerTokenClick() {
        launchAuthFlow("GetBearerToken") {
            authenticationManager.fetchAccessToken(it.audiences, it.scopes)
        }
    }

    fun onRefreshTokenClick() {
        launchAuthFlow("RefreshToken") {
            // The fixed text is reported only if the token call returns without throwing.
            authenticationManager.requestNewTokenWithUi(it.audiences, it.scopes)
            "SUCCESS"
        }
    }

    fun onRequestNewTokenClick() {
        launchAuthFlow("RequestNewToken") {
            authenticationManager.requestNewToken(it.audiences, it.scopes)
            "SUCCESS"
        }
    }

    fun onTryAPICallClick() {
        launchAuthFlow("ApiCall with scope") {
            // Runs the web service call on the IO dispatcher rather than the caller's context.
            withContext(appDispatchers.ioDispatcher()) {
                val config = sandboxAuthWebService.fetchAppConfiguration(it.audiences, it.scopes)
                config.toString()
                "SUCCESS"
            }
        }
    }

    fun onTryMultipleRequestsClick() {
        // Launch the same request 10 times
        repeat(10) {
            launchAuthFlow("TryMultipleRequests") {
                authenticationManager.requestNewToken(it.audiences, it.scopes)
                "SUCCESS"
            }
        }
    }

    private fun launchAuthFlow(e: String, d: suspend (TokenConfig) -> String) {
        // Clearing and flagging happen before the launch, so the view shows progress at once.
        result = ""
        isInProgress = true
        // On success the text reads, for example, "RequestNewToken for '[bonus, offline_access]'
        // result is:" followed by the action's text. Anything thrown goes to onError, which writes
        // FAILURE and the error instead.
        launchUntilOnDestroy(
            block = {
                val fullConfig = getFullConfig(selectedConfig)

                val resultText = d(fullConfig)
                result = "$e for '${selectedConfig.scopes}' result is:\n$resultText"

                AppLogger.log(result)
                isInProgress = false
            },
            onError = {
                isInProgress = false
                result = "$e for '${selectedConfig.scopes}' result is:\nFAILURE\n$it"

                AppLogger.logError(it, result)
            }
        )
    }

    /**
     * Waits for the first value the store emits for the key and copies only its audiences onto the
     * fixed scopes.
     */
    private suspend fun getFullConfig(config: TokenConfig): TokenConfig {
        return try {
            val serviceConfig = remoteConfigRepository.observeProperty(config.remoteConfigKey).awaitFirst()
            config.copy(audiences = serviceConfig.audiences)
        } catch(e: Throwable) {
            // Swallow exception and return default config
            config
        }
    }
}
