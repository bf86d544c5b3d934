package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.home.web.BlobWebFragment;

/**
 * Injects members into BlobWebFragment; Builder is the factory that creates this injector.
 */
@Subcomponent(modules = BlobWebFragmentInjector.NavigatorModule.class)
public interface BlobWebFragmentInjector extends AndroidInjector<BlobWebFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BlobWebFragment> {
    }

    /** The blob web page's navigator (BlobViewModel's BackStackResultHost): the home graph's, which opens it. */
    @dagger.Module
    abstract class NavigatorModule {
        @dagger.Binds
        abstract app.navigation3.BackStackResultHost navigator(app.newsfeed4.UrlNavigator navigator);
    }
}
