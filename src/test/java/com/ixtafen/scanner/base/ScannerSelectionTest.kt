/*
 * Exercises ScannerSelectionViewModel through a small subclass, Screen, wired to the app's scanner
 * provider and code resolver. The feature access stub turns on only the feature whose string is
 * "mock_scanner". The first test inflates the multiple-scanner list layout, binds the view model,
 * lays out its RecyclerView at a fixed size so that rows exist, and taps the second row. The
 * second test switches straight to the mock scanner, types a code into the mock view and presses
 * its EAN button. Remote logs are captured by event id in the shared logs list.
 */
package com.ixtafen.scanner.base

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.arch.rx.DisplayableError
import app.scan.ScannedCode
import app.scan.resolve.EanBarCode
import app.scan.resolve.PluginFactory
import app.scan.resolve.PluginRegistryFactory
import app.scan.resolve.ScannedCodeResolver
import app.scanner.ui.ScannerLayouts
import app.scanner.ui.ScannerState
import com.ixtafen.core.features.Feature
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.scanner.base.BaseScannerViewModel.ScannerAction
import dalnevio.DalneVioScannerProvider
import feature.access.FeatureAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mock.scanner.MockScannerProvider
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import scanner.databinding.ScannerListBinding
import javax.inject.Provider

/**
 * The scanner screens' selection view model with the app's scanner state (mock scanner on): its type
 * list bound through the scanner module's binder mapper, a tapped type switching the scanner, and a
 * code scanned on the mock scanner view going through the program's resolver to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerSelectionTest {

    private val context = RuntimeEnvironment.getApplication()
        .also { it.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
    private val features = object : FeatureAccess {
        // Every other feature reports DISABLED, and the match is on the feature's toString rather
        // than on an id.
        override fun getStatus(feature: Feature): Feature.Status =
            if (feature.toString() == "mock_scanner") Feature.Status.AVAILABLE else Feature.Status.DISABLED

        override fun isReady(): Flow<Boolean> = flowOf(true)
    }
    /**
     * RecordingLog appends to this list on each submit; the first test expects exactly one entry
     * after the switch.
     */
    private val logs = mutableListOf<String>()

    /** A scanner screen's view model: keeps what the base hands it. */
    private class Screen(remoteLogger: RemoteLogger) : ScannerSelectionViewModel<Any>(remoteLogger) {
        val codes = mutableListOf<ScannedCode>()
        override fun onCodeScanned(scannedCode: ScannedCode) {
            codes += scannedCode
        }

        // Exposes the base's list building to the test: the enabled flag is taken from the given
        // state before the type view models are rebuilt.
        fun showTypes(state: ScannerState) {
            isMultipleScannerEnabled = state.isEnabled
            availableScannerTypeViewModels = buildScannerTypeViewModels()
        }
    }

    /**
     * The logger's factory creates a RecordingLog over the shared logs list, so every submitted
     * log lands in the same place.
     */
    private val screen = Screen(RemoteLogger { RecordingLog(logs) }).apply {
        scannerManager = DalneVioScannerProvider(context, features)
        // The registry gets no extra resolvers, only the plugins that PluginFactory creates, so
        // scanned codes are resolved by those plugins.
        appScannedCodeResolver = PluginRegistryFactory.create(
            Provider { emptySet<ScannedCodeResolver>() }, Provider { PluginFactory.create().get() }).get()
    }

    @Test
    fun typeListShowsTheScannersAndATappedTypeSwitches() {
        val binding = DataBindingUtil.inflate<ScannerListBinding>(
            LayoutInflater.from(context), ScannerLayouts.BASIC_MULTIPLE_SCANNER_VIEW, null, false)
        binding.setViewModel(screen)
        // The provider itself is passed as the ScannerState, so the list takes the provider's own
        // enabled flag.
        screen.showTypes(screen.scannerManager)
        binding.executePendingBindings()
        val list = binding.root as android.view.ViewGroup
        val recycler = list.getChildAt(0) as RecyclerView
        // Without a measure and layout pass the RecyclerView creates no child rows; exactly 1080
        // wide and up to 1920 high gives both rows room.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 1920)

        fun rows() = (0 until recycler.childCount).map { recycler.getChildAt(it) as RadioButton }
        assertEquals(View.VISIBLE, recycler.visibility)
        // MLKIT comes first and is checked, and MOCK comes second and is unchecked.
        assertEquals(listOf("MLKIT" to true, "MOCK" to false), rows().map { it.text.toString() to it.isChecked })

        // Tapping MOCK must switch the scanner, make mock the current type, move the active flag
        // to the second row and submit one log with the event id group.action.code.
        rows()[1].performClick()
        assertEquals(ScannerAction.SWITCH_SCANNER, screen.scannerActions)
        assertEquals(MockScannerProvider, screen.scannerManager.currentType)
        assertEquals(listOf(false, true), screen.availableScannerTypeViewModels.map { it.isActive })
        assertEquals(listOf("scanner.switchedTo.mock"), logs)
    }

    @Test
    fun codeScannedOnTheMockScannerReachesTheScreenResolved() {
        // The scan listener is set on the current scanner after the switch, so scans from the mock
        // view reach handleScan.
        screen.switchScanner(MockScannerProvider)
        val scanner = screen.currentScannerType
        val view = scanner.createView(context)
        scanner.setScanResultListener { screen.handleScan(it) }

        // The typed digits are handed on as an EAN code when the mock view's EAN button is
        // clicked, as the assertion below expects.
        view.findViewById<EditText>(R.id.mock_scanner_input)!!.setText("5701234567899")
        view.findViewById<View>(R.id.mock_ean)!!.performClick()

        // The scanner pauses while the code is handled.
        assertEquals(ScannerAction.PAUSE_SCANNER, screen.scannerActions)
        // The resolver turns the digits into an EanBarCode with the same digits, and onCodeScanned
        // records it in codes.
        assertEquals(listOf<ScannedCode>(EanBarCode("5701234567899")), screen.codes)
    }

    /** Keeps the event id of each submitted remote log. */
    private class RecordingLog(private val ids: MutableList<String>) : RemoteLog {
        private var id = ""
        /**
         * Only eventId changes state: it keeps group.action.code, so "scanner", "switchedTo",
         * "mock" gives "scanner.switchedTo.mock". Every other builder call returns this unchanged.
         */
        override fun eventId(group: String, action: String, code: String) = apply { id = "$group.$action.$code" }
        override fun requestInfo(method: String, url: String, id: String?) = this
        override fun requestBody(body: String) = this
        override fun responseHttpCode(code: Int) = this
        override fun exception(exception: String) = this
        override fun exception(throwable: Throwable) = this
        override fun level(level: RemoteLog.Level) = this
        override fun message(description: String) = this
        override fun extraProperty(key: String, value: Any) = this
        override fun hasExtraProperty(key: String) = false
        override fun error(error: DisplayableError) = this
        override fun networkError(throwable: Throwable, group: String, action: String, request: Request) = this
        /**
         * Appends the last event id that was set; a submit without any eventId call appends the
         * initial value instead.
         */
        override fun submit() { ids += id }
    }
}
