/*
 * Enumerates three user roles: member, freemium and anonymous.
 */
package dk.meldenia.coopplus.core.auth.user

enum class Role {
    MEMBER,
    FREEMIUM,
    ANONYMOUS
}
