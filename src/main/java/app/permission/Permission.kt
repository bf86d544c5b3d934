/*
 * One permission's name, its grant result, and whether a pre-permission dialog was confirmed
 * before requesting it.
 */
package app.permission

data class Permission constructor(
    val name: String,
    val granted: Boolean,
    val isPrePermissionConfirmed: Boolean = false
) {
    override fun toString(): String {
        return "Permission(name=$name, granted=$granted, isPrePermissionConfirmed=$isPrePermissionConfirmed)"
    }
}
