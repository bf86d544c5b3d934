package app.extensions

import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * What the mock APIs (mock data feature) wait before answering, standing in for a network round
 * trip: emits once after [millis] milliseconds.
 */
fun mockNetworkDelay(millis: Long = 300): Single<Long> = Single.timer(millis, TimeUnit.MILLISECONDS)
