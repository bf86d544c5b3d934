/*
 * AppException subclass with no fields or message of its own, identified by type alone.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class AuthCodeMissingException : AppException()
