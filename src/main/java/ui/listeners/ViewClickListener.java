/*
 * Adapts a View click to an ItemClickCallback, passing along the position fixed at construction.
 */
package ui.listeners;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    final ItemClickCallback listener;
    final int position;

    public ViewClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is forwarded unchanged with the position.
        listener.onItemClick(position, v);
    }
}
