package dk.meldenia.coopplus.core.auth

/**
 * Enumerates the security levels supported by the library
 *
 */
enum class SecurityLevel {
    /**
     * The Enforcement result from enforceSecurityLevel depends on which level is passed.
     */
    HIGH,

    LOW
}
