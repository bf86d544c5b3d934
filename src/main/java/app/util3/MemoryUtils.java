/*
 * Reads the large-heap memory class, in megabytes, that ActivityManager reports for the device.
 */
package app.util3;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils {

    public static int getLargeMemoryClass2(Context context) {
        ActivityManager activityManager =
                ((ActivityManager)context.getSystemService( Context.ACTIVITY_SERVICE ));
        return activityManager.getLargeMemoryClass();
    }
}
