package injection.storefinder;

import com.ixtafen.storefinder.mirefen.MireFenFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which dagger-android injects MireFenFragment.
 */
public interface MireFenSubcomponent extends AndroidInjector<MireFenFragment> {

  interface Builder extends AndroidInjector.Factory<MireFenFragment> { }
}
