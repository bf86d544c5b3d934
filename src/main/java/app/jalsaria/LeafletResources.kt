package app.jalsaria

import app.databinding.BR

/**
 * The data-binding field ids that the leaflet overview and its rows use. The rows' layouts
 * (chain_catalogs_item, leaflet_catalog_item: ChainItemBinding, CardClickBinding) declare their
 * item as the variable viewModel, so the delegates' item variable is BR.viewModel.
 */
object LeafletResources {
    const val item: Int = BR.viewModel
    const val items: Int = BR.items
    const val inProgress: Int = BR.inProgress
    const val shouldLoad: Int = BR.shouldLoad
}
