package auth2

import network2.AuthToken

interface AuthTokenRepository {
    /**
     * Finds an AuthToken that contains all requested audiences and scopes.
     */
    fun findToken(audiences: Set<String>, scopes: Set<String>): AuthTokenExtended?

    fun saveToken(token: AuthTokenExtended)

    /**
     * Stamps the credential with the given audiences and scopes before saving it.
     */
    fun saveToken(audiences: Set<String>, scopes: Set<String>, token: AuthToken)

    fun clearTokens()
}
