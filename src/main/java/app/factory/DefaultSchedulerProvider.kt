/*
 * Implements SchedulerProvider with RxJava's shared computation scheduler and an injectable
 * no-argument constructor.
 */
package app.factory

import javax.inject.Inject
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider @Inject constructor() : SchedulerProvider {

    override fun provideComputation(): Scheduler {
        return Schedulers.computation()
    }
}
