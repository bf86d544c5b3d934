/*
 * Runs RemoteLogManager.dispatchLogs against an in-memory Room database, a fake web service and an
 * always-signed-in AuthenticationManager. Each test stores events through the DAO, calls
 * dispatchLogs with a batch size, and checks what the fake sent and what is left in the table. In
 * these tests dispatchLogs returns false after a full batch, a failed send or an invalid token. It
 * returns true once the table is drained.
 */
package com.ixtafen.core.logging

import android.content.Context
import androidx.room.Room
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import network2.AuthSession
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.logging.data.DeviceInfo
import com.ixtafen.core.logging.data.RemoteLogDatabase
import com.ixtafen.core.logging.data.RemoteLogEvent
import com.ixtafen.core.logging.data.RemoteLogMetaData
import com.ixtafen.core.logging.data.web.RemoteLogWebService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteLogManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAO run on the test thread. Each test instance gets a fresh
     * database, which close() shuts after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, RemoteLogDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.getLogsDao()

    /**
     * tokenValid is the answer to isTokenValid. A message in failFor makes sendLog's Completable
     * fail with IOException instead of recording it. sent holds successful messages in send order.
     */
    private class FakeWebService(var tokenValid: Boolean = true, val failFor: Set<String> = emptySet()) :
        RemoteLogWebService {
        val sent = mutableListOf<String>()
        override fun isTokenValid(): Single<Boolean> = Single.just(tokenValid)
        override fun sendLog(log: RemoteLogEvent): Completable = Completable.fromAction {
            if (log.message in failFor) throw java.io.IOException("offline")
            sent += log.message
        }
    }

    /**
     * Reports an authenticated user with a valid token and a fixed token string; getSession gives
     * null.
     */
    private object SignedIn : AuthenticationManager {
        override fun isAuthenticated() = true
        override fun isTokenValid() = true
        override suspend fun getCachedAccessToken(): String? = "token"
        override fun observeAuthenticated(): Observable<Boolean> = Observable.never()
        override suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>) = "token"
        override fun getSession(securityLevel: SecurityLevel): AuthSession? = null
    }

    /**
     * Every event gets the same properties, device info and metadata. age moves the timestamp back
     * from now, which the thirty-day test needs.
     */
    private fun store(message: String, age: Duration = Duration.ZERO) {
        dao.save(
            RemoteLogEvent(
                level = RemoteLog.Level.ERROR,
                message = message,
                properties = mapOf("screen" to "home", "count" to 2L),
                exception = null,
                deviceInfo = DeviceInfo("15", "model", "maker", "1.0"),
                metadata = RemoteLogMetaData("home.load.error"),
                timestamp = Instant.now().minus(age)
            )
        )
    }

    private fun manager(webService: RemoteLogWebService) =
        RemoteLogManager(context, SignedIn, webService, database)

    @After
    fun close() = database.close()

    @Test
    fun logsAreSentInBatchesUntilTheTableIsDrained() {
        listOf("a", "b", "c").forEach { store(it) }
        val web = FakeWebService()
        val manager = manager(web)

        // Three stored with a batch of 2: the first run sends 2 and returns false. The second run
        // sends the remaining 1, a partial batch, and returns true.
        assertFalse("a full batch asks for another run", manager.dispatchLogs(2))
        assertEquals(2, web.sent.size)
        assertTrue(manager.dispatchLogs(2))
        // Sorted, because send order across the two runs is not part of the check.
        assertEquals(listOf("a", "b", "c"), web.sent.sorted())
        assertTrue(dao.loadAll().isEmpty())
    }

    @Test
    fun storedEventComesBackWithItsPropertiesAndMetadata() {
        store("a")
        val event = dao.loadAll().single()
        assertEquals(mapOf("screen" to "home", "count" to 2L), event.properties)
        // The metadata's id comes back as eventId on the loaded event.
        assertEquals("home.load.error", event.eventId)
        assertEquals(RemoteLog.Level.ERROR, event.level)
    }

    @Test
    fun failedSendKeepsTheEventForTheNextRun() {
        store("ok"); store("fails")
        val web = FakeWebService(failFor = setOf("fails"))

        // One send fails, so the run returns false. The sent event is deleted and only the failed
        // one remains.
        assertFalse(manager(web).dispatchLogs(10))
        assertEquals(listOf("ok"), web.sent)
        assertEquals(listOf("fails"), dao.loadAll().map { it.message })
    }

    @Test
    fun eventsOlderThanThirtyDaysAreDroppedUnsent() {
        // An event 31 days old is past the thirty-day limit, so it is deleted unsent while the new
        // one goes out.
        store("old", age = Duration.ofDays(31)); store("new")
        val web = FakeWebService()

        assertTrue(manager(web).dispatchLogs(10))
        assertEquals(listOf("new"), web.sent)
        assertTrue(dao.loadAll().isEmpty())
    }

    @Test
    fun nothingIsSentWithoutAValidToken() {
        store("a")
        val web = FakeWebService(tokenValid = false)

        // With isTokenValid false, nothing is sent, the event stays and the run returns false.
        assertFalse(manager(web).dispatchLogs(10))
        assertTrue(web.sent.isEmpty())
        assertEquals(1, dao.loadAll().size)
    }
}
