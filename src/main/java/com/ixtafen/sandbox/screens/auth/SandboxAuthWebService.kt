/*
 * Fetches the app configuration from one fixed endpoint through a Retrofit service. Each fetch
 * builds a new service, configured with the caller's audiences, and then sends a single GET that
 * carries the scopes as its request tag.
 */
package com.ixtafen.sandbox.screens.auth

import app.api.error.ApiErrorResponseHandler
import network2.ApiClient
import retrofit2.http.GET
import retrofit2.http.Tag
import app.network.WebServiceConfig
import javax.inject.Inject

class SandboxAuthWebService @Inject constructor(
    private val serviceApiBuilder: ApiClient
) {

    /**
     * Audiences are collapsed to a set, so a, a, b becomes two entries. The built service is not
     * kept, so every fetch repeats this setup.
     */
    private fun api(audiences: Iterable<String>) = serviceApiBuilder
        .serviceApiBuilder()
        .withConfig(WebServiceConfig(
            baseUrl = "https://api.platform.dev.example/appconfig/",
            audiences = audiences.toSet()
            // API errors are not mapped to an app exception
            )).withErrorDetector(ApiErrorResponseHandler { null })
        .createService(TestApi::class.java)

    suspend fun fetchAppConfiguration(audiences: Iterable<String>, scopes: Iterable<String>) = api(audiences).call(scopes)

    interface TestApi {
        @GET("v1/AppConfiguration")
        suspend fun call(@Tag scopes: Iterable<String>): Any
    }
}
