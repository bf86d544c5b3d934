/*
 * Wraps a decoded API error under a top-level "error" JSON field.
 */
package app.arch.rx

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiErrorResponse<T>(val error: T)
