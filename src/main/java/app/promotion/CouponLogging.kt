package app.promotion

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

/**
 * Logs a coupon that could not be read, naming the coupon id with the error.
 */
fun RemoteLogger.logCouponError(couponId: String, throwable: Throwable) {
    log {
        eventId("promotion", "coupon", "error")
        level(RemoteLog.Level.ERROR)
        message("Error while getting coupon $couponId: $throwable")
        exception(throwable)
    }
}
