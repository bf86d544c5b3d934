/*
 * Dialog content that inflates a chain header into the given container and fills it with the
 * title, the store's chain logo and a subtitle made of the store name and its address.
 */
package app.storefinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.providers.Store
import app.di.providers.formatFullAddress
import app.stores.binding.ChainHeaderBinding
import dialog.DialogContent
import dialog.DismissCallback

class StoreInfoDialogView(
    private val title: String,
    private val store: Store,
) : DialogContent {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup,
        dialogInterface: DismissCallback,
    ) {
        val binding = ChainHeaderBinding.inflate(inflater, container, true)
        // A missing or empty formatted address leaves the name alone; otherwise the address
        // follows the name on a second line.
        val dialogSubtitle = StringBuilder()
            .append(store.name)
            .append(
                store.location?.formatFullAddress()?.takeIf { it.isNotEmpty() }
                    ?.let { "\n$it" }
                    .orEmpty()
            )
            .toString()

        binding.titleText.text = title
        binding.chainLogo.chain = store.chain

        binding.subtitleText.text = dialogSubtitle
    }

}
