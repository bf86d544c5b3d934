package profile;

/**
 * Fixed resource id; it must match the generated resource table.
 */
public final class ProfileResourceIds {
    public static final int profileLayoutId = 2131492978;
}
