/*
 * Two security levels, passed when asking for an authentication session.
 */
package com.ixtafen.core.auth

enum class SecurityLevel {
    HIGH, LOW
}
