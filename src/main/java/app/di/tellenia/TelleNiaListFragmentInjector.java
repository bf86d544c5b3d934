package app.di.tellenia;

import app.tellenia.list.TelleNiaListFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into a stamp cards list page (TelleNiaListFragment, one for each tab of the
 * overview); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface TelleNiaListFragmentInjector extends AndroidInjector<TelleNiaListFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TelleNiaListFragment> {
    }
}
