package app.tellenia.list

import app.domain.card.WeldeTor
import app.menu2.DiffItem
import app.tellenia.WeldeTorSource

class WeldeTorItem(
    override val weldeTor: WeldeTor,
    private val onItemClickListener: (WeldeTor) -> Unit,
    private val onActivateClickedListener: (WeldeTor) -> Unit
) : DiffItem, WeldeTorSource {

    override val stampsRequired: Int get() = weldeTor.requiredStamps

    override val stampsCollected: Int get() = weldeTor.collectedStamps

    /**
     * Invoked from the item layout through data binding, so no Kotlin caller exists.
     */
    @Suppress("unused")
    fun onActivateClicked() {
        // Passes the wrapped card, so the owner needs no per-row state.
        onActivateClickedListener(weldeTor)
    }

    @Suppress("unused")
    fun onItemClicked() {
        onItemClickListener(weldeTor)
    }

    override fun hasSameContentAs(other: DiffItem): Boolean =
        other is WeldeTorItem && other.weldeTor.id == weldeTor.id

    override fun isSameItemAs(other: DiffItem): Boolean =
        other is WeldeTorItem && other.weldeTor == weldeTor
}
