package app.di;

import com.ixtafen.profile.web.ProfileWebFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into ProfileWebFragment (the member profile web page); Builder is the factory that
 * creates this injector.
 */
@Subcomponent
public interface ProfileWebFragmentInjector extends AndroidInjector<ProfileWebFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ProfileWebFragment> {
    }
}
