/*
 * Logging module variant that binds RemoteLogWebServiceImpl as the RemoteLogWebService, on top of
 * the shared base bindings.
 */
package com.ixtafen.core.logging

import com.ixtafen.core.logging.data.web.RemoteLogWebService
import com.ixtafen.core.logging.data.web.RemoteLogWebServiceImpl
import dagger.Module
import dagger.Provides

@Module
class CoreLoggingAppModule : BaseCoreLoggingModule() {

    @Provides
    internal fun webService(webService: RemoteLogWebServiceImpl): RemoteLogWebService {
        return webService
    }
}
