/*
 * Checks DalneVioScannerProvider against a fake feature access whose only switch is the
 * mockScannerAvailable field. With the flag off, MlKitProvider is the only scanner offered,
 * switching to the mock is refused, and createScanner builds a BarcodeScannerController. With the
 * flag on, the mock can be chosen and createScanner builds a MockScannerView. Turning the flag off
 * after choosing the mock, with no new switch call, makes currentType report the camera scanner
 * again and createScanner build it.
 */
package app.scanner.ui

import app.scanner.BarcodeScannerController
import app.scanner.MlKitProvider
import com.ixtafen.core.features.Feature
import dalnevio.DalneVioScannerProvider
import feature.access.FeatureAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mock.scanner.MockScannerProvider
import mock.scanner.MockScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The scanner the scanner screens get (AppModule binds ScannerState to DalneVioScannerProvider):
 * the camera scanner, or the mock scanner behind its feature flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerStateTest {

    /**
     * Mutable so one test can turn the mock feature on and off midway. JUnit makes a new instance
     * for each test, so every test starts with it false.
     */
    private var mockScannerAvailable = false
    private val features = object : FeatureAccess {
        // A feature reports AVAILABLE only when its toString is "mock_scanner" and the field is
        // true; every other case is DISABLED.
        override fun getStatus(feature: Feature): Feature.Status =
            if (feature.toString() == "mock_scanner" && mockScannerAvailable) Feature.Status.AVAILABLE else Feature.Status.DISABLED

        override fun isReady(): Flow<Boolean> = flowOf(true)
    }
    /**
     * Built per test instance with the fake feature access, so later changes to
     * mockScannerAvailable reach it.
     */
    private val scannerState: ScannerState = DalneVioScannerProvider(RuntimeEnvironment.getApplication(), features)

    @Test
    fun withoutTheMockFeatureOnlyTheCameraScannerIsOfferedAndSwitchingIsRefused() {
        assertEquals(listOf(MlKitProvider), scannerState.supportedScanners)
        // The refusal leaves the current choice at the camera scanner.
        assertFalse(scannerState.switchScanner(MockScannerProvider))
        assertEquals(MlKitProvider, scannerState.currentType)
        assertTrue(scannerState.createScanner() is BarcodeScannerController)
    }

    @Test
    fun mockScannerCanBeChosenWhileItsFeatureIsOnAndAStaleChoiceFallsBackToTheCamera() {
        mockScannerAvailable = true
        assertEquals(listOf(MlKitProvider, MockScannerProvider), scannerState.supportedScanners)
        // Switching is allowed, but the camera scanner stays the start.
        assertEquals(MlKitProvider, scannerState.currentType)

        assertTrue(scannerState.switchScanner(MockScannerProvider))
        assertEquals(MockScannerProvider, scannerState.currentType)
        assertTrue(scannerState.createScanner() is MockScannerView)

        // The mock is still the stored choice, but its feature is now off, so the checks below
        // expect the camera scanner.
        mockScannerAvailable = false
        assertEquals(MlKitProvider, scannerState.currentType)
        assertTrue(scannerState.createScanner() is BarcodeScannerController)
    }
}
