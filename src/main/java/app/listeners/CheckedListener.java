package app.listeners;

import android.widget.CompoundButton;

/**
 * Represents a {@link android.widget.CompoundButton.OnCheckedChangeListener} as an object where
 * the checked status change handler is called referencing
 * a fixed integer position.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The handler that receives every checked change from this listener, tagged with the fixed
     * position.
     */
    final CheckedHandler callback;

    /**
     * Fixed when the listener is built, so a listener must be rebuilt if the item moves or it will
     * report the old position.
     */
    final int position;

    /**
     * Create a new listener which provides the given item position
     * to its checked status change handler.
     *
     * @param callback        a handler for state changes
     * @param position        the related item position
     */
    public CheckedListener(CheckedHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * The button's own view is passed through with the position so one handler can serve many
     * rows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.callback.onCheckedChange(this.position, buttonView, isChecked);
    }

    /**
     * Interface implemented by classes supposed to handle checked state changes
     * of an item.
     */
    public interface CheckedHandler {

        /**
         * Callback when the checked state of the button changes.
         *
         * @param position the item position
         * @param view     the button itself
         * @param checked  whether the button is checked
         */
        void onCheckedChange(int position, CompoundButton view, boolean checked);
    }
}
