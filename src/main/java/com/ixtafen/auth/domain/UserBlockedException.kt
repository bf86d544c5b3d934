/*
 * Field-less AppException subclass, set apart from the others only by its type.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class UserBlockedException : AppException()
