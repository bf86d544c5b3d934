/*
 * Extends the shared logging module and binds RemoteLogWebServiceImpl as RemoteLogWebService;
 * installing this module or the legacy one chooses the implementation.
 */
package dk.meldenia.coopplus.core.logging

import dagger.Module
import dagger.Provides

import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebServiceImpl

@Module
class CoreLoggingAppModule : BaseCoreLoggingModule() {

    @Provides
    internal fun webService(webService: RemoteLogWebServiceImpl): RemoteLogWebService = webService
}
