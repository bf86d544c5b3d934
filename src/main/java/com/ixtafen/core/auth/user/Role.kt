/*
 * Defines the fixed set of roles a user can hold.
 */
package com.ixtafen.core.auth.user

enum class Role {
    MEMBER,
    FREEMIUM,
    ANONYMOUS
}
