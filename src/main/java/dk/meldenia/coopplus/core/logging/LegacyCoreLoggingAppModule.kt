/*
 * Same shared bindings as the base module, except that RemoteLogWebService resolves to
 * LegacyRemoteLogWebServiceImpl.
 */
package dk.meldenia.coopplus.core.logging

import dagger.Module
import dagger.Provides

import dk.meldenia.coopplus.core.logging.data.web.LegacyRemoteLogWebServiceImpl
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService

@Module
class LegacyCoreLoggingAppModule : BaseCoreLoggingModule() {

    @Provides
    internal fun webService(webService: LegacyRemoteLogWebServiceImpl): RemoteLogWebService = webService
}
