/*
 * Adapts a RadioGroup check-change event to a RadioCheckedCallback, adding the position fixed at
 * construction, so one callback can serve several groups.
 */
package ui.listeners;

import android.widget.RadioGroup;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RadioCheckedCallback listener;
    /**
     * Set once, so the listener always reports this value.
     */
    final int position;

    public RadioGroupCheckListener(RadioCheckedCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface RadioCheckedCallback {
        void onRadioChecked(int position, RadioGroup group, int checkedId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        listener.onRadioChecked(position, group, checkedId);
    }
}
