/*
 * Stand-in for Store 4.0.5's own StoreDefaults (the defaults a StoreBuilder starts from): the served
 * Store 4.0.5 jar builds them with Duration.hours(Int), which the Kotlin 2.1+ standard library no
 * longer has, so every store failed at run time. This copy, compiled here, takes its place on the
 * class path with the same defaults (one day, 100 entries).
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> =
        MemoryPolicy.builder<Any, Any>().setMaxSize(cacheSize).setExpireAfterWrite(cacheTTL).build()
}
