package callback;

import android.view.View;

/**
 * A binding's click listener (data binding's generated callback): a click on the view is handed to
 * the binding with the source id that the binding gave this listener, so one onClick can tell its
 * views apart.
 */
public final class ClickListener implements View.OnClickListener {
    final ViewClickCallback mListener;
    final int mSourceId;

    public ClickListener(ViewClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ViewClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
