/*
 * Supplies the standard kotlinx coroutine dispatchers, each read once into a field and returned on
 * every call.
 */
package app.dispatch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The immediate variant skips re-posting work when the caller is already on the main thread.
     */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    override fun mainDispatcher(): CoroutineDispatcher = mainDispatcher

    override fun ioDispatcher(): CoroutineDispatcher = ioDispatcher

    override fun defaultDispatcher(): CoroutineDispatcher = defaultDispatcher
}
