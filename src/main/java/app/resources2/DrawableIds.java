package app.resources2;

import ro.quarevio.store.R;

public final class DrawableIds {
  /**
   * Android resource ids are build-assigned, so read them from here rather than copying the
   * numbers (theme attributes: the blob background and the blob text colour).
   */
  public static final int firstResId = R.attr.blobBackgroundColor;

  public static final int secondResId = R.attr.blobTextColor;
}
