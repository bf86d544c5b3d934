/*
 * Ties MireFenFragment to a subcomponent whose nested factory is what dagger-android calls to
 * obtain an injector.
 */
package injection.storefinder;

import com.ixtafen.storefinder.mirefen.MireFenFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which dagger-android injects MireFenFragment.
 */
@Subcomponent
public interface MireFenSubcomponent extends AndroidInjector<MireFenFragment> {

  /**
   * The factory's create method receives the fragment instance and returns the subcomponent that
   * injects it.
   */
  @Subcomponent.Factory

  interface Builder extends AndroidInjector.Factory<MireFenFragment> { }
}
