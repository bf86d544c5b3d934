/*
 * Null-safe status checks and flow adapters for Result. mapToObservable unwraps each result into
 * an Rx Observable, failing on errors. mapData transforms the payload while keeping the status.
 */
package app.data

import com.ixtafen.core.model.Status
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

/**
 * With a null receiver, all five of these properties return false.
 */
val <T> Result<T>?.hasError: Boolean
    get() = this?.error != null

val <T> Result<T>?.hasData: Boolean
    get() = this?.data != null

val <T> Result<T>?.isLoading: Boolean
    get() = this?.status == Status.LOADING

val <T> Result<T>?.isSuccess: Boolean
    get() = this?.status == Status.SUCCESS

val <T> Result<T>?.isError: Boolean
    get() = this?.status == Status.ERROR

/**
 * For LOADING and SUCCESS this returns the data, which may be null. Only ERROR throws.
 */
fun <T> Result<T>.getOrThrow(): T? = when {
    isError -> throw error ?: RuntimeException("Result status == ERROR")
    else -> data
}

/**
 * Each Result is unwrapped with getOrThrow, and nulls such as a data-less loading result are
 * dropped. An ERROR result therefore terminates the Observable with its throwable.
 */
fun <T : Any> Flow<Result<T>>.mapToObservable(): Observable<T> =
    object : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>): Unit =
            this@mapToObservable.collect(
                object : FlowCollector<Result<T>> {
                    override suspend fun emit(value: Result<T>) {
                        collector.emit(value.getOrThrow())
                    }
                }
            )
    }.filterNotNull().asObservable()

/**
 * Upstream is collected only when the returned flow is collected. Each Result is mapped with
 * Result.mapData, so its status and error are kept.
 */
fun <R, T> Flow<Result<T>>.mapData(
    mapping: suspend (data: T?) -> R
): Flow<Result<R>> = object : Flow<Result<R>> {
    override suspend fun collect(collector: FlowCollector<Result<R>>) {
        this@mapData.collect(
            object : FlowCollector<Result<T>> {
                override suspend fun emit(value: Result<T>) {
                    collector.emit(value.mapData(mapping))
                }
            }
        )
    }
}
