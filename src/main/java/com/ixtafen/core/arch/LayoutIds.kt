package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * Layout ids of the shared bindings that inflate themselves (app.binding4), named as they read them.
 */
object LayoutIds {
    @JvmField val bubble_load_layout = R.layout.list_item_loading
    @JvmField val title_layout = R.layout.list_item_text
    @JvmField val row_layout = R.layout.list_item_see_more
    @JvmField val linear_container_layout = R.layout.list_item_month_header
    @JvmField val generic_web_view_base_layout = R.layout.generic_web_view_base_layout
}
