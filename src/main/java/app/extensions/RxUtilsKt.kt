package app.extensions

import app.core2.AppInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Errors are swallowed only on staging; elsewhere the Completable is returned unchanged, errors
 * included.
 */
fun Completable.doOnErrorInDebug(action: (Throwable) -> Unit): Completable =
        if (AppInfo.instance.isStaging) doOnError(action).onErrorComplete() else this

// 100 ms plus 100 ms per scale step; without a scale a random one below 5 is used
fun timerMillis(scale: Int = Random.nextInt(5)): Single<Long> =
        Single.timer((scale * 100 + 100).toLong(), TimeUnit.MILLISECONDS)
