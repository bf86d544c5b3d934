/*
 * Checks NamedApiErrorHandler and WebApiErrorHandler against hand-built OkHttp responses, plus the
 * toDisplayError and orDefault mappings. Each test builds a Response with response() and runs
 * checkResponse inside catchFrom. It then casts or inspects the throwable that catchFrom returns.
 * ListNotFound serves as a specific FallbackError that a factory can pick, so the tests can tell
 * it apart from the generic errors.
 */
package app.arch.rx

import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.error.exception.UnknownStateException
import com.ixtafen.core.error.exception.WebApiException
import com.ixtafen.core.exception.NetworkException
import io.reactivex.exceptions.CompositeException
import kotlinx.serialization.json.Json
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The error handlers that turn 4xx API responses into exceptions, and the mapping of those
 * exceptions to the error the screens show.
 */
class ApiErrorHandlingTest {

    /**
     * Extra fields in an error body, such as params, do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The request URL is fixed, and the first test reads it back as the error's requestUrl.
     */
    private fun response(code: Int, body: String): Response = Response.Builder()
        .request(Request.Builder().url("https://api.example.com/v1/lists").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("status $code")
        .body(body.toResponseBody())
        .build()

    /**
     * Returns whatever block throws; a block that returns normally fails the test. The throw after
     * fail gives the function a result on a path that fail never returns from.
     */
    private fun catchFrom(block: () -> Unit): Throwable {
        try {
            block()
        } catch (t: Throwable) {
            return t
        }
        fail("expected an exception")
        throw AssertionError()
    }

    private object ListNotFound : FallbackError {
        override val title = "not found"
        override val body = "gone"
        override val buttonText = "ok"
    }

    @Test
    fun namedErrorBodyBecomesApiExceptionWithFactoryError() {
        // The factory picks ListNotFound by error name, and GenericActionError for any other name.
        val handler = NamedApiErrorHandler { error: NamedApiError ->
            if (error.name == "ListNotFound") ListNotFound else GenericActionError
        }
        val thrown = catchFrom {
            handler.checkResponse(response(404, """{"name":"ListNotFound","description":"no list","params":{"id":7}}"""), json)
        } as ApiException

        // From a 404 response, the ApiException carries the factory's error, the HTTP code, and a
        // NamedApiError detail holding the request URL and the body's description.
        assertSame(ListNotFound, thrown.error)
        assertEquals(404, thrown.httpCode)
        val detail = thrown.causeDetail as NamedApiError
        assertEquals("https://api.example.com/v1/lists", detail.requestUrl)
        assertEquals("no list", detail.errorDescription)
        // The shown error is the one the factory chose.
        assertSame(ListNotFound, thrown.toDisplayError())
    }

    @Test
    fun unreadableBodyFallsBackToGenericApiErrorAndOtherCodesPass() {
        val handler = NamedApiErrorHandler()
        val thrown = catchFrom { handler.checkResponse(response(400, "<html>oops</html>"), json) } as ApiException
        assertTrue(thrown.error is GenericApiError)
        // An HTML 400 body cannot be parsed, so the error is a GenericApiError whose text names
        // the status code.
        assertEquals("GenericApiError(HTTP 400)", thrown.error.toString())

        // Success and server errors are not this handler's business.
        handler.checkResponse(response(200, "{}"), json)
        // Neither 200 nor 500 throws here, while 400 and 404 do.
        handler.checkResponse(response(500, "down"), json)
    }

    @Test
    fun webApiErrorsCarryTheMappedExceptionAsCause() {
        // A local exception type, so the test can tell the mapped cause from any other exception.
        class CheckInBlocked : RuntimeException()
        val handler = WebApiErrorHandler { error: NamedApiError ->
            if (error.name == "CheckInBlocked") CheckInBlocked() else IllegalStateException(error.name)
        }
        // A 409 with a named body makes the mapper's exception the cause of the WebApiException.
        val mapped = catchFrom { handler.checkResponse(response(409, """{"name":"CheckInBlocked"}"""), json) }
        assertTrue(mapped is WebApiException && mapped.cause is CheckInBlocked)

        // A body that cannot be read keeps the parse failure as cause, shown as the generic action error.
        val unreadable = catchFrom { handler.checkResponse(response(409, "not json"), json) }
        assertTrue(unreadable is WebApiException)
        assertSame(GenericActionError, unreadable.toDisplayError())
    }

    @Test
    fun displayErrorFollowsWrappersAndFallsBack() {
        // Network errors are found directly, through nested retry and state wrappers, and inside a
        // CompositeException that also holds an unrelated error. Anything else maps to the generic
        // action error.
        assertSame(GenericNetworkError, NetworkException("offline").toDisplayError())
        assertSame(GenericNetworkError, RetryRejectedException(UnknownStateException(NetworkException("x"))).toDisplayError())
        assertSame(GenericNetworkError, CompositeException(NetworkException("a"), IllegalStateException()).toDisplayError())
        assertSame(GenericActionError, IllegalArgumentException().toDisplayError())

        // Fallback errors give way to a caller's default, specific errors stay.
        assertSame(ListNotFound, GenericActionError.orDefault(ListNotFound))
        assertSame(GenericNetworkError, GenericNetworkError.orDefault(GenericDataLoadError))
    }
}
