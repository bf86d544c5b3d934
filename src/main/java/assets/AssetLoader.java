package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import ux.c_2;
import ux.g_2;
import ux.h_2;

/**
 * Loads a named asset from the app's assets into a c_2 and passes it to h_2.f.
 */
final class AssetLoader extends g_2 {

  private final Context context;
  private final String assetName;

  AssetLoader(final Context context, final String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override
  protected void b() {
    InputStream in = null;
    c_2 loaded;
    try {
      in = context.getAssets().open(assetName);
      loaded = new c_2(in);
    } catch (final IOException e) {
      // A missing or unreadable asset is fatal rather than silently skipped.
      throw new IllegalStateException(assetName + " missing from assets", e);
    } finally {
      if (null != in) {
        try {
          // A close failure is ignored because the asset has already been read.
          in.close();
        } catch (final IOException e) {
          // ignore
        }
      }
    }
    // Registered only after the asset stream has been closed
    h_2.f(loaded);
  }
}
