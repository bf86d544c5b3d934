/*
 * Merges two flows into one and tags receiver items Left and other's items Right.
 */
package app.store3

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

fun <T, R> Flow<T>.merge(
    other: Flow<R>
): Flow<Either<T, R>> {
    val t = this;
    // Completes only after both collectors finish, and the rendezvous buffer makes each send wait
    // for the consumer.
    return channelFlow<Either<T, R>> {
        // both flows are collected concurrently into the same channel
        launch {
            t.collect { send(Either.Left(it)) }
        }
        launch {
            other.collect { send(Either.Right(it)) }
        }
    }.buffer(Channel.RENDEZVOUS)
}
