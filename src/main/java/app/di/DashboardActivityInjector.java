package app.di;

import dagger.android.AndroidInjector;
import ro.quarevio.store.dashboard.DashboardActivity;

/**
 * Injects members into DashboardActivity; Builder is the factory that creates this injector.
 */
public interface DashboardActivityInjector extends AndroidInjector<DashboardActivity> {
    public interface Builder extends AndroidInjector.Factory<DashboardActivity> {
    }
}
