/*
 * Builds log tags by putting a fixed prefix in front of a class's simple name.
 */
package app.util3;

public class LogTag {
    public static final String TAG = forClass(LogTag.class);

    private LogTag() {}

    public static String forClass(Class<?> clazz) {
        return withPrefix(clazz.getSimpleName());
    }

    public static String withPrefix(String s) {
        return "sgn:utils:" + s;
    }
}
