package app.factory

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider : SchedulerProvider {

    override fun provideComputation(): Scheduler {
        // Shared RxJava computation pool, meant for CPU-bound work rather than blocking I/O.
        return Schedulers.computation()
    }
}
