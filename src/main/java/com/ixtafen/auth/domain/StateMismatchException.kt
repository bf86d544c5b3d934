/*
 * AppException subclass without fields, recognised only by its class.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class StateMismatchException : AppException()
