/*
 * Wraps an executor so that after shutdown() new commands are dropped, and commands already queued
 * are skipped when their turn comes.
 */
package app.barcode

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class GuardedExecutor(
    private val executor: Executor
) : Executor {
    private val shutdownFlag = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdownFlag.get()) return
        executor.execute {
            if (shutdownFlag.get()) return@execute
            command.run()
        }
    }

    fun shutdown() {
        shutdownFlag.set(true)
    }
}
