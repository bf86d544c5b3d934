/*
 * Lets callers obtain a computation Scheduler without calling RxJava's Schedulers directly.
 */
package app.factory

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun provideComputation(): Scheduler
}
