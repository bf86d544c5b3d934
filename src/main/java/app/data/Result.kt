/*
 * An immutable wrapper that pairs a Status with optional data and an optional error. The companion
 * factories build LOADING, SUCCESS and ERROR results, and the flow helpers in ResultUtils read
 * them. Equality and hashing cover all three fields.
 */
package app.data

import com.ixtafen.core.model.Status

class Result<out T>(
    val status: Status,
    val data: T?,
    val error: Throwable?
) {

    /**
     * The mapping runs even when data is null or the status is ERROR. Status and error are copied
     * over unchanged. Because the mapping suspends, it can do coroutine work.
     */
    suspend fun <R> mapData(
        mapping: suspend (data: T?) -> R
    ): Result<R> = Result(
        status = status,
        data = mapping(data),
        error = error
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Result<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error)"
    }

    companion object {

        /**
         * A loading result may carry existing data, or an error, alongside the LOADING status.
         */
        fun <T> loading(
            data: T? = null,
            error: Throwable? = null
        ): Result<T> {
            return Result(
                status = Status.LOADING,
                data = data,
                error = error
            )
        }

        /**
         * The error is always null here.
         */
        fun <T> success(
            data: T
        ): Result<T> {
            return Result(
                status = Status.SUCCESS,
                data = data,
                error = null
            )
        }

        /**
         * The error may be null, so an ERROR result can exist without a throwable. getOrThrow then
         * throws a RuntimeException instead.
         */
        fun <T> error(
            error: Throwable?,
            data: T? = null
        ): Result<T> {
            return Result(
                status = Status.ERROR,
                data = data,
                error = error
            )
        }
    }
}
