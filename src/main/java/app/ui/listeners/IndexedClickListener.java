package app.ui.listeners;

import android.view.View;

/**
 * A View.OnClickListener which has an index.
 * <p>
 * The onClick method delegates to the provided IndexedClickCallback, including the index.
 */
public final class IndexedClickListener implements View.OnClickListener {
  /**
   * The index is passed back unchanged, so one callback can tell apart the several listeners that
   * share it.
   */
  final IndexedClickCallback callback;
  final int index;

  public IndexedClickListener(IndexedClickCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(index, view);
  }

  public interface IndexedClickCallback {
    /**
     * Called when an item is clicked.
     *
     * @param index The index supplied to {@link IndexedClickListener}.
     * @param view The View that was clicked.
     */
    void onItemClick(int index, View view);
  }
}
