package com.ixtafen.core.error

/**
 * A named API error that no mapping knows.
 */
class UnknownErrorException(val error: NamedApiError) :
    RuntimeException("Unknown API error: ${error.name} - ${error.description}")
