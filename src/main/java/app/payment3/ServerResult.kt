package app.payment3

import app.arch.rx.isNetworkFailure

import com.ixtafen.core.error.exception.ApiException

// True unless the error leaves the server-side outcome open (a status above 500 or a network failure).
fun Throwable.isServerSideResultKnown(): Boolean {
    // A status of exactly 500 still counts as known; only 501 and above, or a network failure,
    // count as unknown.
    return (this !is ApiException || statusCode <= 500) && !isNetworkFailure()
}
