/*
 * Dagger subcomponent that members-injects a DashboardActivity; its Builder creates one injector
 * per activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.dashboard.DashboardActivity;

@Subcomponent
public interface DashboardActivityInjector extends AndroidInjector<DashboardActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<DashboardActivity> {
    }
}
