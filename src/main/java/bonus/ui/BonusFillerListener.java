/*
 * Ties a fixed index to an IndexCallback, so that when a BonusFiller animation finishes, the
 * callback's selectIndex receives the index captured at construction.
 */
package bonus.ui;

import com.ixtafen.bonus.view.BonusFiller;

public final class BonusFillerListener implements BonusFiller.OnAnimationFinishedListener {
    final IndexCallback callback;
    final int index;

    public BonusFillerListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public interface IndexCallback {
        void selectIndex(int index);
    }

    @Override
    public void onAnimationFinished() {
        callback.selectIndex(index);
    }
}
