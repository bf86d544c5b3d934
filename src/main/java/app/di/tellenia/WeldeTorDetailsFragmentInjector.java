package app.di.tellenia;

import com.ixtafen.tellenia.details.WeldeTorDetailsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into the stamp card details screen (WeldeTorDetailsFragment, which injects itself
 * through app.injection.Injector); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface WeldeTorDetailsFragmentInjector extends AndroidInjector<WeldeTorDetailsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WeldeTorDetailsFragment> {
    }
}
