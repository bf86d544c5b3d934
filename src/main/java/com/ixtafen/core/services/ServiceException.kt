/*
 * AppException wrapping a displayable error and a cause, whose message it reuses, plus an optional
 * package name.
 */
package com.ixtafen.core.services

import com.ixtafen.core.error.exception.AppException
import app.arch.rx.DisplayableError

public class ServiceException(
    appError: DisplayableError,
    throwable: Throwable,
    public val packageName: String?
) : AppException(appError, throwable.message, throwable)
