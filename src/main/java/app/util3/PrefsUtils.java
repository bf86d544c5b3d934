package app.util3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class PrefsUtils {

    /**
     * Copies all entries of the given preferences into the editor.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copyEntriesTo(SharedPreferences from, SharedPreferences.Editor to) {
        // Entries are copied one by one because only the editor's typed put methods can write
        // them.
        Set<? extends Map.Entry<String, ?>> entries = from.getAll().entrySet();
        Object value;
        String key;
        for (Map.Entry<String, ?> entry : entries) {
             value = entry.getValue();
             key = entry.getKey();
            if (value instanceof String) {
                to.putString(key, (String)value);
            } else if (value instanceof Set) {
                // A set is assumed to hold only strings, the only set type preferences store.
                to.putStringSet(key, (Set<String>)value);
            } else if (value instanceof Integer) {
                to.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                to.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                to.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                to.putBoolean(key, (Boolean) value);
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void copyPreferences(SharedPreferences from, SharedPreferences to, boolean clear) {
        SharedPreferences.Editor editor = to.edit();
        // The editor applies clear before the puts regardless of call order, so copied entries
        // survive.
        if (clear) {
            editor.clear();
        }
        copyEntriesTo(from, editor);
        // Written synchronously, so the target file is complete when this returns.
        editor.commit();
    }

    /**
     * Renames a preferences file if there is one and the new file does not exist.
     * If the new file exists, the data is copied onto it and the old one deleted.
     */
    @SuppressLint("CommitPrefEdits")
    public static boolean renameSharedPreferences(Context context, String from, String to) {
        if (from == null || to == null) {
            // Both names are required since they become file names.
            throw new IllegalArgumentException("Filenames cannot be null");
        }

        final String fromFile = from + ".xml";
        final String toFile = to + ".xml";
        // Path is the parent of the files directory plus "shared_prefs/", with ".xml" appended to
        // each name.
        String prefsDir = context.getFilesDir().getParent() + "/shared_prefs/";
        File fromEntry = new File(prefsDir + fromFile);



        //if old file does not exist, return false
        if (!fromEntry.exists()) return false;

        SharedPreferences prefs = context.getSharedPreferences(from, Context.MODE_PRIVATE);
        // Loads the old preferences and commits an empty edit before the file is moved or deleted.
        prefs.edit().commit();

        File newEntry = new File(prefsDir + toFile);
        //if new file exists, we copy the old preferences onto the new, then delete the old
        if (newEntry.exists()) {
            // Existing entries in the target are kept; keys present in both take the old file's
            // values.
            copyPreferences(prefs, context.getSharedPreferences(to, Context.MODE_PRIVATE), false);
            // The result reports only whether the old file was deleted, not whether the copy
            // succeeded.
            return fromEntry.delete();
        } else {
            //if new file does not exists, we just rename the fromEntry
            return fromEntry.renameTo(newEntry);
        }
    }
}
