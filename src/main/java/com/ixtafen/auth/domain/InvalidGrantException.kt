/*
 * AppException subclass with no state; callers tell it apart only by its class.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class InvalidGrantException : AppException()
