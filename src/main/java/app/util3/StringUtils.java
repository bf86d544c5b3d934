/*
 * Helpers that join ints or items with a delimiter, test for empty text and split text, mostly by
 * delegating to TextUtils.
 */
package app.util3;

import android.text.TextUtils;

public class StringUtils {
    public static final String TAG = LogTag.forClass(StringUtils.class);

    /**
     * The delimiter goes before every element but the first, detected by a non-empty builder; {1,
     * 2, 3} with "," gives "1,2,3", an empty array gives "".
     */
    public static String joinInts(CharSequence delimiter, int[] ints) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer i : ints) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(delimiter);
            }
            stringBuilder.append(i);
        }
        return stringBuilder.toString();
    }

    public static boolean isEmpty(CharSequence delimiter) {
        return delimiter == null || delimiter.length() == 0;
    }

    public static String joinItems(CharSequence delimiter, Iterable items) {
        return TextUtils.join(delimiter, items);
    }

    public static String joinIntsWithComma(int[] ints) {
        return joinInts(",", ints);
    }

    /**
     * TextUtils.split treats the delimiter as a regular expression.
     */
    public static String[] splitText(String text, String delimiter) {
        return TextUtils.split(text, delimiter);
    }
}
