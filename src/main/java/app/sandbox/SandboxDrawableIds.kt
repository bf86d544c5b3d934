package app.sandbox

import ro.quarevio.store.R

/**
 * The sandbox screens' drawables, under the names their view models read them by.
 */
object SandboxDrawableIds {
    val prePermissionIcon: Int = R.drawable.sandbox_pre_permission_icon
}
