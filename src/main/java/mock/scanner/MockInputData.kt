/*
 * One canned scan for the mock scanner: its chooser label, symbology and payload.
 */
package mock.scanner

import com.ixtafen.scanner.codes.RawScannedData.Symbology

data class MockInputData(
    val title: String,
    val type: Symbology,
    val data: String,
)
