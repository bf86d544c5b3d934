/*
 * Chooses which barcode scanner the scan screen uses: the ML Kit scanner, or a mock scanner when
 * the mock feature flag is available or the build is debuggable. When mock is allowed, the type
 * chosen through switchScanner is used. Otherwise the ML Kit scanner is always current and
 * switching is refused. createScanner builds an adapter for the current type and gives it
 * vibration feedback.
 */
package dalnevio

import android.content.Context
import app.core2.AppInfo
import app.scanner.BarcodeScannerController
import app.scanner.MlKitProvider
import app.scanner.ui.ScannerState
import com.ixtafen.scanner.MockScannerFeature
import com.ixtafen.scanner.codes.RawScannedData
import feature.access.FeatureAccess
import mock.scanner.MockInputData
import mock.scanner.MockScannerProvider
import mock.scanner.MockScannerView
import scanner.HapticFeedback
import scanner.Named
import scanner.ScannerAdapter
import javax.inject.Inject

class DalneVioScannerProvider @Inject constructor(
    private val context: Context,
    private val featureManager: FeatureAccess
) : ScannerState {

    /**
     * Starts as the ML Kit scanner and changes only through switchScanner while mock is allowed.
     */
    private var scannerType: Named = MlKitProvider

    override val isEnabled: Boolean
        get() = isMockScannerEnabled()

    override val supportedScanners: List<Named>
        get() = buildList {
            add(MlKitProvider)
            if (isMockScannerEnabled()) {
                add(MockScannerProvider)
            }
        }

    /**
     * isEnabled is the same mock check, so when it is false the second branch is false too and the
     * result is MlKitProvider.
     */
    override val currentType: Named
        get() = when {
            isEnabled -> scannerType
            isMockScannerEnabled() -> MockScannerProvider
            else -> MlKitProvider
        }

    override fun createScanner(): ScannerAdapter {
        val scanner: ScannerAdapter = when (currentType) {
            is MockScannerProvider -> MockScannerView(TEST_SCANS)
            else -> BarcodeScannerController()
        }
        scanner.setFeedback(HapticFeedback.VibrationFeedback(context))
        return scanner
    }

    override fun switchScanner(scannerType: Named): Boolean {
        // Returns whether the choice was stored; when mock is not allowed the request is dropped
        // and false is returned.
        if (isEnabled) {
            this.scannerType = scannerType
        }
        return isEnabled
    }

    /**
     * Mock scanner is enabled by its feature flag or in debuggable app builds
     */
    private fun isMockScannerEnabled(): Boolean {
        return featureManager.isAvailable(MockScannerFeature) || AppInfo.isDebuggable
    }

    companion object {
        /**
         * The mock scanner offers one QR input whose text is a check-in URL for testLocation.
         */
        private val TEST_SCANS: List<MockInputData> = listOf(
            MockInputData(
                "POS Check-In 'testLocation'",
                RawScannedData.Symbology.QR,
                "https://qr.example/checkin?l=testLocation"
            )
        )
    }
}
