package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Loads a named asset from the app's assets into a TzdbZoneRulesProvider and registers it with ZoneRulesProvider.
 */
final class AssetLoader extends ZoneRulesInitializer {

  private final Context context;
  private final String assetName;

  AssetLoader(final Context context, final String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override
  protected void initializeProviders() {
    InputStream in = null;
    TzdbZoneRulesProvider loaded;
    try {
      in = context.getAssets().open(assetName);
      loaded = new TzdbZoneRulesProvider(in);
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
    ZoneRulesProvider.registerProvider(loaded);
  }
}
