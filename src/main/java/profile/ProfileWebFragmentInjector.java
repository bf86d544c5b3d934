/*
 * Injects a ProfileWebFragment as Dagger's MembersInjector by storing the presenter Provider in
 * the fragment's presenterProvider field. The provider itself is handed over, so no presenter is
 * built during injection. The fragment obtains a presenter only when it calls get().
 */
package profile;

import com.ixtafen.profile.web.ProfileWebFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@dagger.internal.DaggerGenerated
public final class ProfileWebFragmentInjector implements MembersInjector<ProfileWebFragment> {
  private final Provider<ProfileWebViewPresenter> presenterProvider;

  public ProfileWebFragmentInjector(Provider<ProfileWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileWebFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ProfileWebFragment instance,
      Provider<ProfileWebViewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
