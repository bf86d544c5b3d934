/*
 * Lets callers check a host's readiness and attachment and fetch its View.
 */
package app.view;

import android.view.View;

public interface ViewHost {
    boolean isReady();

    boolean isAttached();

    View getView();
}
