/*
 * Base error detector holding a mapper that turns decoded errors into throwables.
 */
package app.arch.rx

import app.network.ErrorDetector

abstract class MappedApiErrorHandler<T>(
    protected val mapper: (T) -> Throwable,
) : ErrorDetector
