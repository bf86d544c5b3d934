/*
 * Holds one int icon resource identifier that other code refers to by name.
 */
package auth;

public final class AuthExtraResourceIds {
    public static final int authIconId = 2131623937;
}
