/*
 * Adds scanner choice to the base scanner view model. It exposes one item per supported scanner
 * type, marking the current one, and each item's click switches to its type. switchScanner
 * rebuilds that list, signals the derived current name and logs the switch remotely; activate
 * refreshes the list and the multiple-scanner flag from the manager.
 */
package com.ixtafen.scanner.base

import com.ixtafen.core.logging.RemoteLogger
import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.databinding.BR
import app.scanner.ui.logScannerSwitched
import core.mvvm.bindField
import scanner.Named
import java.util.Locale

abstract class ScannerSelectionViewModel<C>(
    protected val remoteLogger: RemoteLogger
) : BaseScannerViewModel<C>() {

    /**
     * Derived from the manager rather than stored, so a switch must call notifyPropertyChanged for
     * bindings to see the new name.
     */
    val currentScannerName get() = scannerManager.currentType.name

    // Delegates
    var isMultipleScannerEnabled: Boolean by bindField(false, BR.multipleScannerEnabled)
    /**
     * Starts true and has a private setter; nothing shown here changes it.
     */
    var isScannerSwitchEnabled: Boolean = true
        private set
    var availableScannerTypeViewModels: List<ScannerTypeItem> by
        bindField(emptyList<ScannerSelectionViewModel.ScannerTypeItem>(), BR.availableScannerTypeViewModels)

    override fun switchScanner(scannerType: Named) {
        // The list rebuild, the name notification and the remote log run even when the manager
        // refused the switch.
        super.switchScanner(scannerType)
        availableScannerTypeViewModels = buildScannerTypeViewModels()
        notifyPropertyChanged(BR.currentScannerName)
        remoteLogger.logScannerSwitched(scannerType)
    }

    protected fun buildScannerTypeViewModels(): List<ScannerTypeItem> {
        return scannerManager.supportedScanners.map { scannerType ->
            ScannerTypeItem(
                scannerType = scannerType,
                isActive = scannerType == scannerManager.currentType,
                isEnabled = isScannerSwitchEnabled
            ) {
                // Checked again at click time, so tapping the already active type or tapping while
                // switching is off does nothing.
                if (isScannerSwitchEnabled &&
                    scannerType != scannerManager.currentType) {
                    switchScanner(scannerType)
                }
            }
        }
    }

    override fun activate() {
        super.activate()
        // Both fields are refreshed after the base activate, from the manager's current state.
        isMultipleScannerEnabled = scannerManager.isEnabled
        availableScannerTypeViewModels = buildScannerTypeViewModels()
    }

    class ScannerTypeItem(
        private val scannerType: Named,
        val isActive: Boolean,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : IdentifiableItem {
        /**
         * Derived from the name's hash code, so two types whose names share a hash get the same
         * id.
         */
        override val id: Long = scannerType.name.hashCode().toLong()
        /**
         * Also compares isActive and isEnabled, so an item whose active or enabled state changed
         * is not treated as the same item.
         */
        override fun isSameItemAs(other: DiffItem): Boolean =
            other is ScannerTypeItem && (other.id == id && other.isActive == isActive && other.isEnabled == isEnabled)

        /**
         * Locale.ROOT keeps the upper-casing the same whatever the device locale, avoiding cases
         * such as the Turkish dotted i.
         */
        val upperCaseName = scannerType.name.uppercase(Locale.ROOT)
    }
}
