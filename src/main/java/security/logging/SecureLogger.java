/*
 * Writes Android error and info log lines through three public methods, one of which can mask
 * characters in the message. Each method drops null or empty content and builds the text with
 * builderLog, which calls maskChar only when the security flag is true. Each method then prefixes
 * the tag through getTag.
 */
package security.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * A decorated logger that modifies the secure data to protect user privacy.
 */
public class SecureLogger {

    // Characters that take part in masking: digits, Latin letters and common CJK ideographs
    private static final Pattern check =
            Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    //Replaces every second maskable character with '*'
    private static String maskChar(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        int length = value.length();
        // A one-character value becomes a single '*', whether or not it matches the pattern.
        if (1 == length) {
            return String.valueOf('*');
        }

        // count advances only on maskable characters and starts at 1, so the first one is kept:
        // "ab-12" keeps a (1), masks b (2), skips '-', keeps 1 (3) and masks 2 (4), giving
        // "a*-1*".
        int count = 1;
        StringBuilder secret = new StringBuilder(length);
        for (int j = 0; j < length; j++) {
            Character character = value.charAt(j);
            String temp = String.valueOf(character);
            // Each character is tested on its own against the pattern.
            if (check.matcher(temp).matches()) {
                if (count % 2 == 0) {
                    character = '*';
                }

                count++;
            }
            secret.append(character);
        }
        return secret.toString();
    }

    //Log records with data masking processed
    private static String builderLog(String content, boolean isSecurity) {
        // 512 is only the starting capacity; longer content grows the buffer.
        StringBuilder buffer = new StringBuilder(512);
        if (!TextUtils.isEmpty(content)) {
            if (isSecurity) {
                buffer.append(maskChar(content));
            } else {
                buffer.append(content);
            }
        }

        return buffer.toString();
    }

    public static void logError(String tag, String content) {
        // The log call is skipped entirely for null or empty content.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        //Logs the content without masking
        Log.e(getTag(tag), builderLog(content, false));
    }

    public static void logErrorMasked(String tag, String content, boolean isSecurity) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // With isSecurity false, this logs the same text as logError.
        Log.e(getTag(tag), builderLog(content, isSecurity));
    }

    public static void logInfo(String tag, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Log.i(getTag(tag), builderLog(content, false));
    }

    private static String getTag(String tag) {
        // Every tag gets this fixed prefix.
        return "SecurityComp10105310: " + tag;
    }

}
