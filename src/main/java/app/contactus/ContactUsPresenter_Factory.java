/*
 * Builds ContactUsViewModel objects from four providers that are fixed when the factory is
 * constructed. Each get() call pulls a value from every provider, in the order screen, navigator,
 * callbacks, strings. It passes them to newInstance, which calls the view-model constructor, so
 * every call returns a new instance. create is a static shorthand for the constructor. newInstance
 * can also be called directly when the four dependencies are already at hand.
 */
package app.contactus;

import app.contactus2.ContactUsScreen;
import app.navigation3.Navigator;
import app.ui.text.Strings;

public final class ContactUsPresenter_Factory implements ur.d_2<ContactUsViewModel> {
  private final hs.a_2<ContactUsScreen> repositoryProvider;

  private final hs.a_2<Navigator> configProvider;

  private final hs.a_2<FeatureCallbacks> navigatorProvider;

  private final hs.a_2<Strings> resourceProvider;

  public ContactUsPresenter_Factory(hs.a_2<ContactUsScreen> repositoryProvider,
      hs.a_2<Navigator> configProvider, hs.a_2<FeatureCallbacks> navigatorProvider,
      hs.a_2<Strings> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ContactUsPresenter_Factory create(
      hs.a_2<ContactUsScreen> repositoryProvider, hs.a_2<Navigator> configProvider,
      hs.a_2<FeatureCallbacks> navigatorProvider, hs.a_2<Strings> resourceProvider) {
    return new ContactUsPresenter_Factory(repositoryProvider, configProvider, navigatorProvider, resourceProvider);
  }

  public static ContactUsViewModel newInstance(ContactUsScreen repository, Navigator config,
      FeatureCallbacks navigator, Strings resource) {
    return new ContactUsViewModel(repository, config, navigator, resource);
  }

  @Override
  public ContactUsViewModel get() {
    // Providers are read left to right; if one throws, the exception propagates and no view model
    // is built.
    return newInstance(repositoryProvider.get(), configProvider.get(), navigatorProvider.get(), resourceProvider.get());
  }
}
