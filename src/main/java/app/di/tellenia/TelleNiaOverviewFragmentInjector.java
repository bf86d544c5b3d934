package app.di.tellenia;

import com.ixtafen.tellenia.overview.TelleNiaOverviewFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into the stamp cards overview (TelleNiaOverviewFragment, which injects itself
 * through app.store.contract.Injector); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface TelleNiaOverviewFragmentInjector extends AndroidInjector<TelleNiaOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TelleNiaOverviewFragment> {
    }
}
