/*
 * Dagger factory that assembles a HomeViewModel from eighteen dependencies: seven blob view
 * models, a DynamicBlobRepository, a NewsFeedViewModel, navigation and dialog helpers, two store
 * use cases and string resources. The constructor only stores one Provider per dependency. get()
 * resolves all eighteen and forwards them by position to newInstance, which calls the
 * HomeViewModel constructor. Unlike CustomerFeedbackFactory, it keeps none of them as a Provider.
 * The static create and newInstance let generated component code build the factory or the view
 * model without an instance.
 */
package app.newsfeed4;

import app.alrorex.IsAlroRexSetUseCase;
import app.alrorex.SetStoreAssociationUseCase;
import app.di.providers.ChainIdsProvider;
import app.di2.DialogManager;
import app.navigation3.Navigator;
import app.ui.text.Strings;
import newsfeed.NewsFeedViewModel;
import blobs.viewmodels.BonusBlobViewModel;
import blobs.viewmodels.GamesBlobViewModel;
import blobs.viewmodels.OffersBlobViewModel;
import blobs.viewmodels.ReceiptsBlobViewModel;
import blobs.viewmodels.RewardsBlobViewModel;
import blobs.viewmodels.TelleNiaBlobViewModel;
import blobs.viewmodels.VouchersBlobViewModel;
import dagger.internal.Factory;
import factories.coordinators.DynamicBlobRepository;
import factory.AppNavigation;
import factory.NavGraphHost;
import javax.inject.Provider;

/**
 * Field names do not describe what they supply: presenterProvider yields BonusBlobViewModel and
 * clockProvider yields DialogManager. Rely on the declared generic type when wiring or reordering.
 */
public final class ScreenFactory implements Factory<HomeViewModel> {
   /**
    * The first seven fields supply the blob view models, which are passed to HomeViewModel in this
    * same order.
    */
   private final Provider<BonusBlobViewModel> presenterProvider;
   private final Provider<GamesBlobViewModel> stateProvider;
   private final Provider<OffersBlobViewModel> listProvider;
   private final Provider<ReceiptsBlobViewModel> detailProvider;
   private final Provider<RewardsBlobViewModel> filterProvider;
   private final Provider<VouchersBlobViewModel> sortProvider;
   private final Provider<TelleNiaBlobViewModel> pagerProvider;
   private final Provider<DynamicBlobRepository> syncProvider;
   /**
    * Supplies the NewsFeedViewModel type that CustomerFeedbackFactory builds. It is resolved on
    * every get(), so HomeViewModel receives an instance, not a Provider.
    */
   private final Provider<NewsFeedViewModel> routerProvider;
   private final Provider<AppNavigation> accountProvider;
   private final Provider<NavGraphHost> configProvider;
   private final Provider<DialogManager> clockProvider;
   private final Provider<Navigator> trackerProvider;
   private final Provider<ChainIdsProvider> storeProvider;
   /**
    * mediaProvider and helperProvider supply the two store use cases, which sit apart in the
    * argument list as the fifteenth and eighteenth values.
    */
   private final Provider<IsAlroRexSetUseCase> mediaProvider;
   /**
    * Supplies UrlNavigator, the type SettingsProvider creates anew on each get().
    */
   private final Provider<UrlNavigator> dialogProvider;
   private final Provider<Strings> bannerProvider;
   private final Provider<SetStoreAssociationUseCase> helperProvider;

   /**
    * Stores the providers only; nothing is resolved until get().
    */
   public ScreenFactory(Provider<BonusBlobViewModel> presenterProvider, Provider<GamesBlobViewModel> stateProvider, Provider<OffersBlobViewModel> listProvider, Provider<ReceiptsBlobViewModel> detailProvider, Provider<RewardsBlobViewModel> filterProvider, Provider<VouchersBlobViewModel> sortProvider, Provider<TelleNiaBlobViewModel> pagerProvider, Provider<DynamicBlobRepository> syncProvider, Provider<NewsFeedViewModel> routerProvider, Provider<AppNavigation> accountProvider, Provider<NavGraphHost> configProvider, Provider<DialogManager> clockProvider, Provider<Navigator> trackerProvider, Provider<ChainIdsProvider> storeProvider, Provider<IsAlroRexSetUseCase> mediaProvider, Provider<UrlNavigator> dialogProvider, Provider<Strings> bannerProvider, Provider<SetStoreAssociationUseCase> helperProvider) {
      this.presenterProvider = presenterProvider;
      this.stateProvider = stateProvider;
      this.listProvider = listProvider;
      this.detailProvider = detailProvider;
      this.filterProvider = filterProvider;
      this.sortProvider = sortProvider;
      this.pagerProvider = pagerProvider;
      this.syncProvider = syncProvider;
      this.routerProvider = routerProvider;
      this.accountProvider = accountProvider;
      this.configProvider = configProvider;
      this.clockProvider = clockProvider;
      this.trackerProvider = trackerProvider;
      this.storeProvider = storeProvider;
      this.mediaProvider = mediaProvider;
      this.dialogProvider = dialogProvider;
      this.bannerProvider = bannerProvider;
      this.helperProvider = helperProvider;
   }

   /**
    * Same parameters and order as the constructor, so callers need not use new.
    */
   public static ScreenFactory create(Provider<BonusBlobViewModel> presenterProvider, Provider<GamesBlobViewModel> stateProvider, Provider<OffersBlobViewModel> listProvider, Provider<ReceiptsBlobViewModel> detailProvider, Provider<RewardsBlobViewModel> filterProvider, Provider<VouchersBlobViewModel> sortProvider, Provider<TelleNiaBlobViewModel> pagerProvider, Provider<DynamicBlobRepository> syncProvider, Provider<NewsFeedViewModel> routerProvider, Provider<AppNavigation> accountProvider, Provider<NavGraphHost> configProvider, Provider<DialogManager> clockProvider, Provider<Navigator> trackerProvider, Provider<ChainIdsProvider> storeProvider, Provider<IsAlroRexSetUseCase> mediaProvider, Provider<UrlNavigator> dialogProvider, Provider<Strings> bannerProvider, Provider<SetStoreAssociationUseCase> helperProvider) {
      return new ScreenFactory(presenterProvider, stateProvider, listProvider, detailProvider, filterProvider, sortProvider, pagerProvider, syncProvider, routerProvider, accountProvider, configProvider, clockProvider, trackerProvider, storeProvider, mediaProvider, dialogProvider, bannerProvider, helperProvider);
   }

   /**
    * All eighteen parameters have distinct types, so an order that differs from the HomeViewModel
    * constructor fails to compile instead of silently swapping values.
    */
   public static HomeViewModel newInstance(BonusBlobViewModel bonusBlobViewModel, GamesBlobViewModel gamesBlobViewModel, OffersBlobViewModel offersBlobViewModel, ReceiptsBlobViewModel receiptsBlobViewModel, RewardsBlobViewModel rewardsBlobViewModel, VouchersBlobViewModel vouchersBlobViewModel, TelleNiaBlobViewModel telleNiaBlobViewModel, DynamicBlobRepository dynamicBlobRepository, NewsFeedViewModel newsFeedViewModel, AppNavigation appNavigation, NavGraphHost navGraphHost, DialogManager dialogManager, Navigator navigator, ChainIdsProvider chainIdsProvider, IsAlroRexSetUseCase isAlroRexSetUseCase, UrlNavigator urlNavigator, Strings strings, SetStoreAssociationUseCase setStoreAssociationUseCase) {
      return new HomeViewModel(bonusBlobViewModel, gamesBlobViewModel, offersBlobViewModel, receiptsBlobViewModel, rewardsBlobViewModel, vouchersBlobViewModel, telleNiaBlobViewModel, dynamicBlobRepository, newsFeedViewModel, appNavigation, navGraphHost, dialogManager, navigator, chainIdsProvider, isAlroRexSetUseCase, urlNavigator, strings, setStoreAssociationUseCase);
   }

   @Override
   public HomeViewModel get() {
      // Resolves all eighteen providers left to right on each call, so every get() yields a new
      // HomeViewModel. Whether the objects inside it are shared or fresh depends on each
      // provider's scope. If one provider throws, no view model is built, but the providers before
      // it have already been resolved.
      return newInstance(this.presenterProvider.get(), this.stateProvider.get(), this.listProvider.get(), this.detailProvider.get(), this.filterProvider.get(), this.sortProvider.get(), this.pagerProvider.get(), this.syncProvider.get(), this.routerProvider.get(), this.accountProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.trackerProvider.get(), this.storeProvider.get(), this.mediaProvider.get(), this.dialogProvider.get(), this.bannerProvider.get(), this.helperProvider.get());
   }
}
