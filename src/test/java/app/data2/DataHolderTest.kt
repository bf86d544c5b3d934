/*
 * Checks that a DataHolder built with a fetcher and a 60-second time to live serves the cached
 * value on repeated get calls. It calls the fetcher again only when forceRefresh is set. The
 * fetcher tags each value with its call number, so the values and the final count of 2 show
 * exactly when it ran.
 */
package app.data2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DataHolderTest {

    @Test
    fun fetchedDataIsServedFromTheCacheUntilARefreshIsForced() = runBlocking {
        var calls = 0
        val holder = DataHolder.Builder<String>("test")
            .withFetcher { calls++; "value $calls" }
            .withTimeToLive(60_000)
            .build()

        assertEquals("value 1", holder.get())
        assertEquals("value 1", holder.get())
        assertEquals("value 2", holder.get(forceRefresh = true))
        assertEquals(2, calls)
    }
}
