/*
 * Keeps one installation id in SharedPreferences, reached through a lazily created shared instance
 * built from the App context.
 */
package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.App;

import util.Ids;

public class InstallationIdStore {
    private static InstallationIdStore instance;
    private SharedPreferences preferences;

    private InstallationIdStore(Context context) {
        this.preferences = context.getSharedPreferences("com.norvera.android.sdk_preferences", 0);
    }

    public static InstallationIdStore getInstance() {
        if (instance == null) {
            synchronized (InstallationIdStore.class) {
                if (instance == null) {
                    Context context = App.getInstance().getContext();
                    instance = new InstallationIdStore(context);
                }
            }
        }
        return instance;
    }

    public String getInstallationId() {
        // The id is generated only when the key is missing, then read back. apply updates the
        // in-memory preferences at once, so getString already sees the new value.
        if (!this.preferences.contains("installation_id")) {
            this.preferences.edit().putString("installation_id", Ids.newId()).apply();
        }
        return this.preferences.getString("installation_id", null);
    }
}
