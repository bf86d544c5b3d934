/*
 * Adapts a CompoundButton check-change event to an ItemCheckedCallback, adding the position fixed
 * at construction, so one callback can serve many buttons and tell them apart.
 */
package ui.listeners;

import android.widget.CompoundButton;

public final class CompoundButtonCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ItemCheckedCallback listener;
    /**
     * Set once, so the listener always reports this value.
     */
    final int position;

    public CompoundButtonCheckListener(ItemCheckedCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface ItemCheckedCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onItemChecked(position, buttonView, isChecked);
    }
}
