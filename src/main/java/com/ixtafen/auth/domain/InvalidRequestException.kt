/*
 * Field-less AppException subclass, distinguished from the others only by its type.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class InvalidRequestException : AppException()
