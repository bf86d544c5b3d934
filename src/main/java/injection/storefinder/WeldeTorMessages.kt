/*
 * Re-exports the string ids of two chain selector dialogs, a load failure and a missing choice,
 * each as a title and message pair.
 */
package injection.storefinder

import ro.quarevio.store.R

/**
 * Texts of the chain selector dialogs.
 */
object WeldeTorMessages {
    @JvmField val chainsLoadErrorTitle = R.string.chains_load_error_title
    @JvmField val chainsLoadErrorMessage = R.string.chains_load_error_message
    @JvmField val noChainSelectedTitle = R.string.no_chain_selected_title
    @JvmField val noChainSelectedMessage = R.string.no_chain_selected_message
}
