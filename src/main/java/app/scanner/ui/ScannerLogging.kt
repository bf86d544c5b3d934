/*
 * Extensions on RemoteLogger that each send one INFO event through its log block, with a
 * three-part event id, a message and one extra property.
 */
package app.scanner.ui

import app.scan.ScannedCode
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import scanner.Named

/**
 * The whole result is logged through its toString, so the text is whatever ScannedCode prints.
 */
fun RemoteLogger.logUnknownResult(data: ScannedCode) {
    log {
        eventId("scanner", "scan", "error")
        message("Unknown scanner result")
        level(RemoteLog.Level.INFO)
        extraProperty("scanner_result", data.toString())
    }
}

fun RemoteLogger.logScannerSwitched(scannerType: Named) {
    log {
        eventId("scanner", "switchedTo", scannerType.name)
        message("Scanner switched to ${scannerType.name}")
        level(RemoteLog.Level.INFO)
        extraProperty("scanner_type", scannerType.name)
    }
}
