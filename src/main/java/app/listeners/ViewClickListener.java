package app.listeners;

import android.view.View;

/**
 * Represents a {@link android.view.View.OnClickListener} as an object where
 * the click handler is called referencing a fixed integer position.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Receives every click from this listener, tagged with the position given at construction.
     */
    final ClickHandler callback;

    /**
     * Never updated after construction; reusing the listener for another row reports the first
     * row's position.
     */
    final int position;

    /**
     * Create a new listener which provides the given item position
     * to its click handler.
     *
     * @param callback a handler for onClick events
     * @param position the related item position
     */
    public ViewClickListener(ClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged along with the stored position.
        this.callback.onRowClick(this.position, view);
    }

    /**
     * Interface implemented by classes supposed to provide onClick functionality, which
     * will be executed when the view is clicked.
     */
    public interface ClickHandler {

        /**
         * onClick Event callback with the item position.
         *
         * @param position the item position
         * @param view     the clicked view
         */
        void onRowClick(int position, View view);
    }
}
