// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.common

/** An HMS call that failed with the given status code. */
open class ApiException(val statusCode: Int, message: String? = null) : Exception(message ?: "HMS status $statusCode")
