package app.tellenia.list

import app.domain.card.WeldeTor
import app.menu2.DiffItem
import app.tellenia.WeldeTorSource
import app.tellenia.chains
import app.tellenia.code
import app.tellenia.imageUrl
import app.tellenia.isIncomplete
import app.tellenia.isRedeemed
import app.tellenia.itemTitle
import app.tellenia.progressMessage
import app.tellenia.reward
import app.tellenia.storeName
import app.ui.text.TextResource
import com.ixtafen.stores.domain.Chain

class WeldeTorItem(
    override val weldeTor: WeldeTor,
    private val onItemClickListener: (WeldeTor) -> Unit,
    private val onActivateClickedListener: (WeldeTor) -> Unit
) : DiffItem, WeldeTorSource {

    override val stampsRequired: Int get() = weldeTor.requiredStamps

    override val stampsCollected: Int get() = weldeTor.collectedStamps

    // What the card row (app.ui.binding4.ChainItemBindingImpl) shows, read through the card state
    // helpers (app.tellenia.WeldeTorState): its image (title, with a placeholder) over the background
    // image (subtitle), the card's name (heading) and reward (description), the chains' logos and the
    // terms (label); an active card shows its stamps and progress (activatable, iconText), a card not
    // yet active its activate button (completed).

    val title: String? get() = code()

    val subtitle: String? get() = storeName()

    val heading: TextResource get() = TextResource.text(itemTitle().orEmpty())

    val description: TextResource get() = TextResource.text(reward().orEmpty())

    val chains: List<Chain> get() = chains()

    val label: String? get() = imageUrl()

    val isActivatable: Boolean get() = isRedeemed()

    val iconText: TextResource get() = progressMessage()

    val isCompleted: Boolean get() = isIncomplete()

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
