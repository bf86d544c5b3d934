/*
 * Dagger-style factory that builds a NavGraphHost from twenty injected providers. get resolves
 * only the resource names and the logger at call time and passes the other eighteen providers
 * through unresolved. NavGraphHost, not this factory, then decides when each of those dependencies
 * is obtained. create is the static way to build the factory, and newClient is the static
 * construction path that get delegates to. It can also be called without a factory instance when
 * the first two values are already at hand.
 */
package factory;

import com.ixtafen.core.logging.RemoteLogger;

import app.checkin.DirectionsNavigator;
import app.contactus2.ContactUsScreen;
import dagger.internal.Factory;
import holder.StateHolder;
import javax.inject.Provider;
import app.injection.DalneVioNavigator;
import app.more.MoreFragment;
import app.nav.transitions.CatalogNavViewModel;
import app.newsfeed4.UrlNavigator;
import app.offers.navigation.OffersNavigator;
import factories.presenters.PaymentSettingsRouter;
import app.profile.ProfileViewModel;
import providers.ReceiptViewModel;
import routing.RouteHandler;
import app.sandbox.ScreenViewModel;
import app.di.service.PaymentFlowViewModel;
import shoppinglist.ShoppingListRouter;
import app.tellenia.nav.WeldeTorSelectionAction;
import app.storefinder2.StoreSelectionViewModel;
import app.ui.text.ResourceNames;
import app.nav.transition.BonusNavigator;

public final class ClientFactory implements Factory<NavGraphHost> {
  /**
   * One of only two providers this factory resolves itself; get calls it once per NavGraphHost
   * built and passes the resulting value.
   */
  private final Provider<ResourceNames> resourceNamesProvider;

  /**
   * Resolved in get alongside resourceNamesProvider; NavGraphHost receives the RemoteLogger
   * instance, not the provider.
   */
  private final Provider<RemoteLogger> loggerProvider;

  /**
   * From this field on, every provider is forwarded to NavGraphHost as a Provider object; this
   * class never calls get on any of them.
   */
  private final Provider<BonusNavigator> bonusNavigatorProvider;

  private final Provider<ContactUsScreen> contactUsScreenProvider;

  /**
   * Forwarded unresolved like the other navigation providers, so creating the factory or the host
   * does not by itself create a StateHolder here.
   */
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<UrlNavigator> urlNavigatorProvider;

  private final Provider<CatalogNavViewModel> catalogNavViewModelProvider;

  private final Provider<MoreFragment> moreFragmentProvider;

  private final Provider<OffersNavigator> offersNavigatorProvider;

  private final Provider<PaymentFlowViewModel> paymentFlowViewModelProvider;

  private final Provider<PaymentSettingsRouter> paymentSettingsRouterProvider;

  private final Provider<DalneVioNavigator> dalneVioNavigatorProvider;

  private final Provider<ProfileViewModel> profileViewModelProvider;

  private final Provider<ReceiptViewModel> receiptViewModelProvider;

  private final Provider<ScreenViewModel> screenViewModelProvider;

  private final Provider<DirectionsNavigator> directionsNavigatorProvider;

  private final Provider<ShoppingListRouter> shoppingListRouterProvider;

  private final Provider<WeldeTorSelectionAction> weldeTorSelectionActionProvider;

  private final Provider<StoreSelectionViewModel> storeSelectionViewModelProvider;

  /**
   * Last in the parameter order shared by the constructor, create, newClient and the NavGraphHost
   * constructor; new dependencies must be added at the same position in all four.
   */
  private final Provider<RouteHandler> routeHandlerProvider;

  /**
   * Only stores the providers; no get call happens here, so building the factory creates none of
   * the dependencies.
   */
  public ClientFactory(Provider<ResourceNames> resourceNamesProvider,
      Provider<RemoteLogger> loggerProvider, Provider<BonusNavigator> bonusNavigatorProvider,
      Provider<ContactUsScreen> contactUsScreenProvider, Provider<StateHolder> stateHolderProvider,
      Provider<UrlNavigator> urlNavigatorProvider, Provider<CatalogNavViewModel> catalogNavViewModelProvider,
      Provider<MoreFragment> moreFragmentProvider, Provider<OffersNavigator> offersNavigatorProvider,
      Provider<PaymentFlowViewModel> paymentFlowViewModelProvider, Provider<PaymentSettingsRouter> paymentSettingsRouterProvider,
      Provider<DalneVioNavigator> dalneVioNavigatorProvider, Provider<ProfileViewModel> profileViewModelProvider,
      Provider<ReceiptViewModel> receiptViewModelProvider, Provider<ScreenViewModel> screenViewModelProvider,
      Provider<DirectionsNavigator> directionsNavigatorProvider, Provider<ShoppingListRouter> shoppingListRouterProvider,
      Provider<WeldeTorSelectionAction> weldeTorSelectionActionProvider, Provider<StoreSelectionViewModel> storeSelectionViewModelProvider,
      Provider<RouteHandler> routeHandlerProvider) {
    // Every parameter has a distinct Provider type argument, so swapping two arguments in any of
    // these positional calls fails to compile rather than silently miswiring a dependency.
    this.resourceNamesProvider = resourceNamesProvider;
    this.loggerProvider = loggerProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.contactUsScreenProvider = contactUsScreenProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.catalogNavViewModelProvider = catalogNavViewModelProvider;
    this.moreFragmentProvider = moreFragmentProvider;
    this.offersNavigatorProvider = offersNavigatorProvider;
    this.paymentFlowViewModelProvider = paymentFlowViewModelProvider;
    this.paymentSettingsRouterProvider = paymentSettingsRouterProvider;
    this.dalneVioNavigatorProvider = dalneVioNavigatorProvider;
    this.profileViewModelProvider = profileViewModelProvider;
    this.receiptViewModelProvider = receiptViewModelProvider;
    this.screenViewModelProvider = screenViewModelProvider;
    this.directionsNavigatorProvider = directionsNavigatorProvider;
    this.shoppingListRouterProvider = shoppingListRouterProvider;
    this.weldeTorSelectionActionProvider = weldeTorSelectionActionProvider;
    this.storeSelectionViewModelProvider = storeSelectionViewModelProvider;
    this.routeHandlerProvider = routeHandlerProvider;
  }

  @Override
  public NavGraphHost get() {
    // Each call resolves resourceNamesProvider and loggerProvider again and returns a new
    // NavGraphHost; nothing is cached here. Whether two hosts share the same ResourceNames or
    // RemoteLogger therefore depends entirely on how those providers are scoped.
    return newClient(resourceNamesProvider.get(), loggerProvider.get(), bonusNavigatorProvider, contactUsScreenProvider, stateHolderProvider, urlNavigatorProvider, catalogNavViewModelProvider, moreFragmentProvider, offersNavigatorProvider, paymentFlowViewModelProvider, paymentSettingsRouterProvider, dalneVioNavigatorProvider, profileViewModelProvider, receiptViewModelProvider, screenViewModelProvider, directionsNavigatorProvider, shoppingListRouterProvider, weldeTorSelectionActionProvider, storeSelectionViewModelProvider, routeHandlerProvider);
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order; it builds
   * no NavGraphHost until get is called on the result.
   */
  public static ClientFactory create(Provider<ResourceNames> resourceNamesProvider,
      Provider<RemoteLogger> loggerProvider, Provider<BonusNavigator> bonusNavigatorProvider,
      Provider<ContactUsScreen> contactUsScreenProvider, Provider<StateHolder> stateHolderProvider,
      Provider<UrlNavigator> urlNavigatorProvider, Provider<CatalogNavViewModel> catalogNavViewModelProvider,
      Provider<MoreFragment> moreFragmentProvider, Provider<OffersNavigator> offersNavigatorProvider,
      Provider<PaymentFlowViewModel> paymentFlowViewModelProvider, Provider<PaymentSettingsRouter> paymentSettingsRouterProvider,
      Provider<DalneVioNavigator> dalneVioNavigatorProvider, Provider<ProfileViewModel> profileViewModelProvider,
      Provider<ReceiptViewModel> receiptViewModelProvider, Provider<ScreenViewModel> screenViewModelProvider,
      Provider<DirectionsNavigator> directionsNavigatorProvider, Provider<ShoppingListRouter> shoppingListRouterProvider,
      Provider<WeldeTorSelectionAction> weldeTorSelectionActionProvider, Provider<StoreSelectionViewModel> storeSelectionViewModelProvider,
      Provider<RouteHandler> routeHandlerProvider) {
    return new ClientFactory(resourceNamesProvider, loggerProvider, bonusNavigatorProvider, contactUsScreenProvider, stateHolderProvider, urlNavigatorProvider, catalogNavViewModelProvider, moreFragmentProvider, offersNavigatorProvider, paymentFlowViewModelProvider, paymentSettingsRouterProvider, dalneVioNavigatorProvider, profileViewModelProvider, receiptViewModelProvider, screenViewModelProvider, directionsNavigatorProvider, shoppingListRouterProvider, weldeTorSelectionActionProvider, storeSelectionViewModelProvider, routeHandlerProvider);
  }

  /**
   * Takes already resolved ResourceNames and RemoteLogger values plus the eighteen remaining
   * providers. Because get routes through here, both paths construct the host the same way.
   */
  public static NavGraphHost newClient(ResourceNames resourceNames, RemoteLogger logger,
      Provider<BonusNavigator> bonusNavigatorProvider, Provider<ContactUsScreen> contactUsScreenProvider,
      Provider<StateHolder> stateHolderProvider, Provider<UrlNavigator> urlNavigatorProvider,
      Provider<CatalogNavViewModel> catalogNavViewModelProvider, Provider<MoreFragment> moreFragmentProvider,
      Provider<OffersNavigator> offersNavigatorProvider, Provider<PaymentFlowViewModel> paymentFlowViewModelProvider,
      Provider<PaymentSettingsRouter> paymentSettingsRouterProvider, Provider<DalneVioNavigator> dalneVioNavigatorProvider,
      Provider<ProfileViewModel> profileViewModelProvider, Provider<ReceiptViewModel> receiptViewModelProvider,
      Provider<ScreenViewModel> screenViewModelProvider, Provider<DirectionsNavigator> directionsNavigatorProvider,
      Provider<ShoppingListRouter> shoppingListRouterProvider, Provider<WeldeTorSelectionAction> weldeTorSelectionActionProvider,
      Provider<StoreSelectionViewModel> storeSelectionViewModelProvider, Provider<RouteHandler> routeHandlerProvider) {
    // Arguments go through in declaration order, and the providers are passed as-is, so
    // NavGraphHost controls when each dependency is resolved.
    return new NavGraphHost(resourceNames, logger, bonusNavigatorProvider, contactUsScreenProvider, stateHolderProvider, urlNavigatorProvider, catalogNavViewModelProvider, moreFragmentProvider, offersNavigatorProvider, paymentFlowViewModelProvider, paymentSettingsRouterProvider, dalneVioNavigatorProvider, profileViewModelProvider, receiptViewModelProvider, screenViewModelProvider, directionsNavigatorProvider, shoppingListRouterProvider, weldeTorSelectionActionProvider, storeSelectionViewModelProvider, routeHandlerProvider);
  }
}
