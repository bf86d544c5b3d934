package network2

/**
 * An authenticated session of one security level, as handed out by
 * [com.ixtafen.core.auth.AuthenticationManager.getSession].
 */
interface AuthSession
