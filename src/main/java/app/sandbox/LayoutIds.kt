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
}
