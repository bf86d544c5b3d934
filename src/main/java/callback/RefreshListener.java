package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A binding's pull-to-refresh callback (as data binding generates them): the refresh of the
 * layout it is set on goes to the binding's onRefresh with the source id given here.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public RefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }

    public interface Listener {
        void onRefresh(int sourceId);
    }
}
