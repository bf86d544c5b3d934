package network2

/**
 * The OAuth scopes that a web API call needs; the authorization interceptor reads it from the
 * call's method to fetch a token with these scopes.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OAuthScopes(vararg val scopes: String)
