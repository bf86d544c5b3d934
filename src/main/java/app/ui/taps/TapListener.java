/*
 * Same pattern as ClickListener but calls onItemTap: each click on the view reports the stored
 * position and the view to the OnTapAction.
 */
package app.ui.taps;

import android.view.View;

public final class TapListener implements View.OnClickListener {

    final OnTapAction action;

    final int position;

    public TapListener(OnTapAction action, int position) {

        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        action.onItemTap(position, v);
    }

    public interface OnTapAction {

        void onItemTap(int position, View view);

    }

}
