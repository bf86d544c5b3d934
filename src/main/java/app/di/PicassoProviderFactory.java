/*
 * Supplies the Picasso instance from AppModule.providePicasso(), calling the module on each get()
 * and throwing NullPointerException on a null result.
 */
package app.di;

import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoProviderFactory implements Factory<Picasso> {
  private final AppModule module;

  public PicassoProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return providePicasso(module);
  }

  public static PicassoProviderFactory create(AppModule module) {
    return new PicassoProviderFactory(module);
  }

  /**
   * Static form of get(); this class keeps no copy of the Picasso instance.
   */
  public static Picasso providePicasso(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso());
  }
}
