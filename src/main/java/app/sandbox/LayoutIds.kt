package app.sandbox

import ro.quarevio.store.R

/**
 * The sandbox screens' layouts, under the names their fragments inflate them by.
 */
object LayoutIds {
    val devConfig: Int = R.layout.dev_config_screen
    val main: Int = R.layout.sandbox_main_screen
    val permissions: Int = R.layout.sandbox_permissions_screen
    val hint: Int = R.layout.sandbox_hint_screen
    val sandboxButtons: Int = R.layout.sandbox_buttons_screen
    // The illustrations screen and its list rows.
    @JvmField val illustrations: Int = R.layout.sandbox_illustrations_screen
    @JvmField val imageText: Int = R.layout.sandbox_illustrations_item
    val sandboxNavigation: Int = R.layout.sandbox_navigation_screen
    val sandboxTextAppearances: Int = R.layout.sandbox_text_appearances_screen
    val themesFragment: Int = R.layout.sandbox_themes_screen
    val textAppearanceView: Int = R.layout.sandbox_text_appearance_view
    val colorAttrView: Int = R.layout.sandbox_color_attr_view
    val inputFields: Int = R.layout.sandbox_input_fields_screen
    val money: Int = R.layout.sandbox_money_screen
}
