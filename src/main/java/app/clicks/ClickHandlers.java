package app.clicks;

import android.view.View;

/**
 * Represents a {@link android.view.View.OnClickListener} as an object where
 * the click handler is called referencing
 * a fixed integer position.
 */
public final class ClickHandlers implements View.OnClickListener {

    /**
     * Receives every click from this listener, tagged with the position given at construction.
     */
    final ClickListener callback;

    /**
     * Fixed for the lifetime of the listener, so a moved item needs a new listener or it reports
     * its old position.
     */
    final int position;

    /**
     * Create a new listener which provides the given item position
     * to its click handler.
     *
     * @param callback        a handler for clicks
     * @param position        the related item position
     */
    public ClickHandlers(ClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged together with the stored position.
        this.callback.onItemClick(this.position, v);
    }

    /**
     * Interface implemented by classes supposed to provide onClick functionality, which
     * will be executed when the view is clicked.
     */
    public interface ClickListener {

        /**
         * onClick Event callback with the item position.
         *
         * @param position the item position
         * @param view     the clicked view
         */
        void onItemClick(int position, View view);
    }

}
