/*
 * Forwards a view click, together with the position fixed at construction, to an OnClickAction
 * callback.
 */
package app.ui.clicks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final OnClickAction action;

    /**
     * Captured once, so if the item later moves, the click still reports this value.
     */
    final int position;

    public ClickListener(OnClickAction action, int position) {

        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        action.onItemClick(position, v);
    }

    public interface OnClickAction {

        void onItemClick(int position, View view);

    }

}
