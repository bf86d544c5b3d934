package app.chains

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.menu2.BindingAdapter
import app.stores.binding.TitleSubtitleBinding
import app.stores.detail.TitleSubtitleItem

/**
 * The store details' list adapter (ChainDetailBinding sets it on the list): a title and subtitle
 * row, TitleSubtitleBinding, for each item.
 */
class ChainAdapters : BindingAdapter<TitleSubtitleItem, TitleSubtitleBinding>() {

    override val bindingVariableId: Int = BR.item

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): TitleSubtitleBinding =
        TitleSubtitleBinding.inflate(inflater, parent, false)

    companion object {
        @JvmStatic
        fun createAdapter() = ChainAdapters()
    }
}
