package com.ixtafen.core.arch

import android.os.Bundle
import androidx.core.os.bundleOf
import app.arch.rx.DisplayableError

/** Keys of a screen result made by [createResultBundle]. */
object ResultBundleKeys {
    const val REQUEST_CODE = "result.request_code"
    const val DATA = "result.data"
    const val ERROR = "result.error"
}

/**
 * A screen result for the request with this code: the data it produced, or the error that stopped
 * it (either may be absent).
 */
fun Int.createResultBundle(data: String?, error: DisplayableError?): Bundle = bundleOf(
    ResultBundleKeys.REQUEST_CODE to this,
    ResultBundleKeys.DATA to data,
    ResultBundleKeys.ERROR to error,
)
