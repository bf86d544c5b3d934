/*
 * Builds result bundles that carry a result code, optional data and an optional displayable error,
 * and reads that error back out of such a bundle.
 */
package com.ixtafen.core.arch

import android.os.Bundle
import androidx.core.os.bundleOf
import app.arch.rx.DisplayableError

fun createResultBundle(
    resultCode: Int,
    data: Any? = null,
    error: DisplayableError? = null
): Bundle {
    // bundleOf throws IllegalArgumentException when data is of a type a Bundle cannot hold.
    return bundleOf(
        "key_args_result_code" to resultCode,
        "key_args_data" to data,
        ARG_RESULT_ERROR to error
    )
}

fun createErrorResult(error: DisplayableError): Bundle {
    return createResultBundle(1, error = error)
}

private const val ARG_RESULT_ERROR = "arg_result_error"

val Bundle.errorResult: DisplayableError?
    get() = get(ARG_RESULT_ERROR) as? DisplayableError
