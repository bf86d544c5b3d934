/*
 * Turns each emitted web service config into a DalneVioApi by configuring the builder it holds and
 * building for that interface; the same builder instance is reused for every config.
 */
package dk.meldenia.coopplus.dalnevio.web

import io.reactivex.functions.Function
import webservice.ServiceApiBuilder
import webservice.WebServiceConfig

internal class ConfigToApiMapper(
        private val serviceApiBuilder: ServiceApiBuilder
) : Function<WebServiceConfig, DalneVioWebService.DalneVioApi> {

    override fun apply(t: WebServiceConfig): DalneVioWebService.DalneVioApi {
        return serviceApiBuilder
                .withConfig(t)
                .buildForApi(DalneVioWebService.DalneVioApi::class.java)
    }

}
