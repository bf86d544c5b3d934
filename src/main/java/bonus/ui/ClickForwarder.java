/*
 * Forwards a view click to a ClickHandler together with the index fixed at construction, letting
 * one handler serve many views by position.
 */
package bonus.ui;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    final ClickHandler handler;
    final int index;

    public ClickForwarder(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(index, view);
    }

    public interface ClickHandler {
        void handleClick(int index, View view);
    }
}
