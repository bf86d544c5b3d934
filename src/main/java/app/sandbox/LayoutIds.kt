/*
 * Maps each sandbox layout resource to a field under two naming schemes, camelCase names and
 * upper-case names, and both names of one layout hold the same R.layout value. Fields marked
 * @JvmField are static fields to Java callers. The others are reached from Java through the
 * object's INSTANCE and a getter. All are plain vals set when the object initializes, not const
 * vals, so none is a compile-time constant.
 */
package app.sandbox

import ro.quarevio.store.R

/**
 * The sandbox screens' layouts, under the names their fragments inflate them by.
 */
object LayoutIds {
    /**
     * The camelCase names do not always follow the resource names, so find a layout by its value
     * rather than its name (devConfig holds dev_config_screen, sandboxButtons holds
     * sandbox_buttons_screen).
     */
    val devConfig: Int = R.layout.dev_config_screen
    val main: Int = R.layout.sandbox_main_screen
    val permissions: Int = R.layout.sandbox_permissions_screen
    val hint: Int = R.layout.sandbox_hint_screen
    val sandboxButtons: Int = R.layout.sandbox_buttons_screen
    val sandboxAuth: Int = R.layout.sandbox_auth_screen
    val banners: Int = R.layout.sandbox_banners_screen
    val dataHolder: Int = R.layout.sandbox_data_holder_screen
    val deeplinks: Int = R.layout.sandbox_deeplinks_screen
    /**
     * textInputLayout holds the deeplinks row layout, the same value as SANDBOX_DEEPLINKS_ITEM.
     */
    @JvmField val textInputLayout: Int = R.layout.sandbox_deeplinks_item
    val features: Int = R.layout.sandbox_features_screen
    /**
     * switchRow holds feature_status_item, the same value as FEATURE_STATUS_ITEM.
     */
    @JvmField val switchRow: Int = R.layout.feature_status_item
    val sandboxAlerts: Int = R.layout.sandbox_alerts_screen
    val sandboxDialog: Int = R.layout.sandbox_dialog
    val notifications: Int = R.layout.sandbox_notifications_screen
    val snackbarFragment: Int = R.layout.sandbox_snackbars_screen
    // The illustrations screen and its list rows.
    @JvmField val illustrations: Int = R.layout.sandbox_illustrations_screen
    /**
     * imageText is the illustrations list row, equal to SANDBOX_ILLUSTRATIONS_ITEM.
     */
    @JvmField val imageText: Int = R.layout.sandbox_illustrations_item
    val sandboxNavigation: Int = R.layout.sandbox_navigation_screen
    val sandboxTextAppearances: Int = R.layout.sandbox_text_appearances_screen
    val themesFragment: Int = R.layout.sandbox_themes_screen
    /**
     * textAppearanceView and colorAttrView have no upper-case twin below, so these are the only
     * names for those two layouts.
     */
    val textAppearanceView: Int = R.layout.sandbox_text_appearance_view
    val colorAttrView: Int = R.layout.sandbox_color_attr_view
    val inputFields: Int = R.layout.sandbox_input_fields_screen
    val money: Int = R.layout.sandbox_money_screen
    // The sandbox module's binder mapper's names (com.ixtafen.sandbox.DataBinderMapperImpl).
    @JvmField val DEV_CONFIG_SCREEN = R.layout.dev_config_screen
    /**
     * Each upper-case field repeats a camelCase field's value, so changing a layout here without
     * its twin leaves the two names pointing at different layouts.
     */
    @JvmField val FEATURE_STATUS_ITEM = R.layout.feature_status_item
    @JvmField val SANDBOX_ALERTS_SCREEN = R.layout.sandbox_alerts_screen
    @JvmField val SANDBOX_AUTH_SCREEN = R.layout.sandbox_auth_screen
    @JvmField val SANDBOX_BANNERS_SCREEN = R.layout.sandbox_banners_screen
    @JvmField val SANDBOX_BUTTONS_SCREEN = R.layout.sandbox_buttons_screen
    @JvmField val SANDBOX_DATA_HOLDER_SCREEN = R.layout.sandbox_data_holder_screen
    @JvmField val SANDBOX_DEEPLINKS_ITEM = R.layout.sandbox_deeplinks_item
    @JvmField val SANDBOX_DEEPLINKS_SCREEN = R.layout.sandbox_deeplinks_screen
    @JvmField val SANDBOX_DIALOG = R.layout.sandbox_dialog
    @JvmField val SANDBOX_FEATURES_SCREEN = R.layout.sandbox_features_screen
    @JvmField val SANDBOX_HINT_SCREEN = R.layout.sandbox_hint_screen
    @JvmField val SANDBOX_ILLUSTRATIONS_ITEM = R.layout.sandbox_illustrations_item
    @JvmField val SANDBOX_ILLUSTRATIONS_SCREEN = R.layout.sandbox_illustrations_screen
    @JvmField val SANDBOX_INPUT_FIELDS_SCREEN = R.layout.sandbox_input_fields_screen
    @JvmField val SANDBOX_MAIN_SCREEN = R.layout.sandbox_main_screen
    @JvmField val SANDBOX_MONEY_SCREEN = R.layout.sandbox_money_screen
    @JvmField val SANDBOX_NAVIGATION_SCREEN = R.layout.sandbox_navigation_screen
    @JvmField val SANDBOX_NOTIFICATIONS_SCREEN = R.layout.sandbox_notifications_screen
    @JvmField val SANDBOX_PERMISSIONS_SCREEN = R.layout.sandbox_permissions_screen
    @JvmField val SANDBOX_SNACKBARS_SCREEN = R.layout.sandbox_snackbars_screen
    @JvmField val SANDBOX_TEXT_APPEARANCES_SCREEN = R.layout.sandbox_text_appearances_screen
    @JvmField val SANDBOX_THEMES_SCREEN = R.layout.sandbox_themes_screen
}
