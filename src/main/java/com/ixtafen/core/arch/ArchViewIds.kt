package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * Layout ids of the arch module (the layouts its binder mapper lists), named as the mapper, the
 * bindings that inflate themselves and the dialogs read them. Some layouts go by two names: the
 * mapper's and the one its binding's inflate reads (simpleCounter is menu_header, itemAction the
 * drawable illustration, detailRow the snackbar, thumbnailCard the menu item).
 */
object ArchViewIds {
    @JvmField val genericWebViewBaseLayout = R.layout.generic_web_view_base_layout
    @JvmField val genericWebViewScreen = R.layout.generic_web_view_screen
    @JvmField val genericWebViewTabScreen = R.layout.generic_web_view_tab_screen
    @JvmField val illustrationDialog = R.layout.illustration_dialog
    @JvmField val listItemLoading = R.layout.list_item_loading
    @JvmField val listItemMonthHeader = R.layout.list_item_month_header
    @JvmField val listItemSeeMore = R.layout.list_item_see_more
    @JvmField val listItemText = R.layout.list_item_text
    @JvmField val menuHeader = R.layout.menu_header
    @JvmField val menuItem = R.layout.menu_item
    @JvmField val snackbarLayout = R.layout.snackbar_layout
    @JvmField val wizardDialog = R.layout.wizard_dialog
    @JvmField val wizardIllustrationDrawable = R.layout.wizard_illustration_drawable
    @JvmField val wizardIllustrationLottie = R.layout.wizard_illustration_lottie
    @JvmField val wizardStepItem = R.layout.wizard_step_item

    @JvmField val simpleCounter = menuHeader
    @JvmField val itemAction = wizardIllustrationDrawable
    @JvmField val detailRow = snackbarLayout
    @JvmField val thumbnailCard = menuItem
}
