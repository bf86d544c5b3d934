/*
 * Holds three int resource identifiers that other code refers to by name.
 */
package auth;

public final class AuthResourceIds {
    public static final int authLayoutId = 2131492897;

    public static final int authStringId = 2131492902;

    public static final int authDrawableId = 2131492978;
}
