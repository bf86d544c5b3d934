package com.ixtafen.core.logging

import com.ixtafen.core.logging.data.web.RemoteLogWebService
import com.ixtafen.core.logging.data.web.RemoteLogWebServiceImpl

class CoreLoggingAppModule : BaseCoreLoggingModule() {

    /**
     * Binds the current web service implementation as RemoteLogWebService.
     */
    internal fun webService(webService: RemoteLogWebServiceImpl): RemoteLogWebService {
        return webService
    }
}
