/*
 * AppException subclass with no fields, told apart from other errors only by its type.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class AccessDeniedException : AppException()
