/*
 * Logging module variant binding LegacyRemoteLogWebServiceImpl as RemoteLogWebService; including
 * it alongside CoreLoggingAppModule would bind that type twice.
 */
package com.ixtafen.core.logging

import com.ixtafen.core.logging.data.web.LegacyRemoteLogWebServiceImpl
import com.ixtafen.core.logging.data.web.RemoteLogWebService
import dagger.Module
import dagger.Provides

@Module
class LegacyCoreLoggingAppModule : BaseCoreLoggingModule() {

    @Provides
    internal fun webService(webService: LegacyRemoteLogWebServiceImpl): RemoteLogWebService {
        return webService
    }
}
