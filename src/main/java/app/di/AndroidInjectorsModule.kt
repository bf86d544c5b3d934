/*
 * Collects the app's per-screen injectors into the map that dagger.android dispatches on. The
 * @Module's subcomponents array makes each listed subcomponent a child of whatever component
 * installs this module, which lets Dagger supply their nested Builder or Factory types. Each
 * abstract @Binds method then puts one of those factories into a map keyed by the class it
 * injects. When a screen or notification handler asks for injection, the dispatcher looks up the
 * factory under that object's class, builds the subcomponent and injects the object's members.
 * None of the methods is ever called; Dagger reads only their annotations and types.
 */
package app.di

import com.ixtafen.auth.presentation.AuthFragment
import com.ixtafen.bonus.help.BonusProgressInfoFragment
import com.ixtafen.bonus.history.BonusDetailsFragment
import com.ixtafen.auth.presentation.RequestNewTokenActivity
import com.ixtafen.services.google.GoogleNotificationHandler
import com.ixtafen.services.huawei.HuaweiNotificationHandler
import com.ixtafen.vouchers.details.VoucherDetailsFragment
import com.ixtafen.vouchers.overview.VouchersListFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ro.quarevio.store.auth.LoginFragment
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.splash.SplashActivity
import ro.quarevio.store.splash.SplashFragment

/**
 * Binds each screen's injector (the tree's `…Injector` subcomponents) under the screen's class, so
 * AndroidInjection / AndroidSupportInjection find it through ProfiApp's DispatchingAndroidInjector.
 * Each part adds its screens here as they join the build.
 */
@Module(
    subcomponents = [
        SplashActivityInjector::class,
        SplashFragmentInjector::class,
        LoginFragmentInjector::class,
        DashboardActivityInjector::class,
        auth.AuthFragmentInjector::class,
        auth.AuthScannerFragmentInjector::class,
        auth.RequestNewTokenActivityInjector::class,
        GoogleNotificationInjector::class,
        HuaweiNotificationInjector::class,
        app.di.vouchers.VouchersListFragmentInjector::class,
        app.di.vouchers.VoucherDetailsFragmentInjector::class,
        app.di.vouchers.VoucherUnwrapFragmentInjector::class,
        app.di.offers.OffersOverviewFragmentInjector::class,
        app.di.offers.CouponsListFragmentInjector::class,
        app.di.offers.CouponsOverviewFragmentInjector::class,
        app.di.offers.CouponDetailsFragmentInjector::class,
        BonusProgressInfoFragmentInjector::class,
        BonusDetailsFragmentInjector::class,
        MoreMenuFragmentInjector::class,
        ScannerFragmentInjector::class,
        AccountBonusHistoryFragmentInjector::class,
        HomeFragmentInjector::class,
        ProfileWebFragmentInjector::class,
        BonusOverviewFragmentInjector::class,
        BonusSegmentationOverviewFragmentInjector::class,
        BonusSegmentationFreemiumOverviewFragmentInjector::class,
        app.jalsaria.TallerioOverviewSubcomponent::class,
        app.jalsaria.LeafletDetailsSubcomponent::class,
        app.di.offers.RewardsOverviewFragmentInjector::class,
        app.receipt.navigation.ReceiptListSubcomponent::class,
        app.receipt.navigation.ReceiptDetailsSubcomponent::class,
        app.contactus.ContactUsFragmentComponent::class,
        BlobWebFragmentInjector::class,
        app.di.tellenia.TelleNiaOverviewFragmentInjector::class,
        app.di.tellenia.TelleNiaListFragmentInjector::class,
        app.di.tellenia.WeldeTorDetailsFragmentInjector::class,
        com.ixtafen.core.arch.FragmentSubcomponent::class,
        app.di.offers.RewardsListFragmentInjector::class,
        app.di.offers.TicketSelectionFragmentInjector::class,
        PartnerBonusHistoryFragmentInjector::class,
        injection.storefinder.StoreFinderMapSubcomponent::class,
        app.sandbox.DevConfigFragmentSubcomponent::class,
        app.sandbox.SandboxMainFragmentSubcomponent::class,
        app.sandbox.SandboxPermissionsFragmentSubcomponent::class,
        app.sandbox.SandboxHintFragmentSubcomponent::class,
        app.sandbox.SandboxButtonsFragmentSubcomponent::class,
        app.sandbox.SandboxAuthFragmentSubcomponent::class,
        app.sandbox.SandboxBannersFragmentSubcomponent::class,
        app.sandbox.SandboxDataHolderFragmentSubcomponent::class,
        app.sandbox.SandboxDeeplinksFragmentSubcomponent::class,
        app.sandbox.SandboxFeaturesFragmentSubcomponent::class,
        app.sandbox.SandboxAlertsFragmentSubcomponent::class,
        app.sandbox.SandboxDialogFragmentSubcomponent::class,
        app.sandbox.SandboxNotificationsFragmentSubcomponent::class,
        app.sandbox.SandboxSnackbarFragmentSubcomponent::class,
        app.di.games.GamesFragmentComponent::class,
        injection.storefinder.MireFenSubcomponent::class,
        app.sandbox.SandboxMoneyFragmentSubcomponent::class,
        app.sandbox.SandboxInputFieldsFragmentSubcomponent::class,
        app.sandbox.SandboxIllustrationsFragmentSubcomponent::class,
        app.sandbox.SandboxNavigationFragmentSubcomponent::class,
        app.sandbox.SandboxThemesFragmentSubcomponent::class,
        app.sandbox.SandboxTextAppearancesFragmentSubcomponent::class,
        injection.storefinder.StoreDetailsSubcomponent::class,
    ],
)
abstract class AndroidInjectorsModule {

    // The key is the exact runtime class. A subclass of SplashActivity asking for injection would
    // find no entry, and dagger.android would throw for a missing factory.
    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun splashActivity(factory: SplashActivityInjector.Builder): AndroidInjector.Factory<*>

    // The splash fragment has its own key and subcomponent, separate from the splash activity's,
    // so neither relies on the other's injector.
    @Binds
    @IntoMap
    @ClassKey(SplashFragment::class)
    abstract fun splashFragment(factory: SplashFragmentInjector.Builder): AndroidInjector.Factory<*>

    // The parameter type is what matters: LoginFragmentInjector.Builder must be a subtype of
    // AndroidInjector.Factory for this @Binds to compile.
    // AccountBonusHistoryFragmentInjector.Builder shows this shape for its own fragment.
    @Binds
    @IntoMap
    @ClassKey(LoginFragment::class)
    abstract fun loginFragment(factory: LoginFragmentInjector.Builder): AndroidInjector.Factory<*>

    // Method names such as dashboardActivity play no part in the lookup; only the @ClassKey and
    // the factory type count.
    @Binds
    @IntoMap
    @ClassKey(DashboardActivity::class)
    abstract fun dashboardActivity(factory: DashboardActivityInjector.Builder): AndroidInjector.Factory<*>

    // The three auth entries take builders from the nested auth injectors, the same types named
    // with the auth prefix in the subcomponents array.
    @Binds
    @IntoMap
    @ClassKey(AuthFragment::class)
    abstract fun authFragment(factory: auth.AuthFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.auth.presentation.scanner.AuthScannerFragment::class)
    abstract fun authScannerFragment(factory: auth.AuthScannerFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RequestNewTokenActivity::class)
    abstract fun requestNewTokenActivity(factory: auth.RequestNewTokenActivityInjector.Builder): AndroidInjector.Factory<*>

    // Notification handlers are keyed here too. The map is not limited to activities and
    // fragments: any class registered in it gets its injector through the same lookup.
    @Binds
    @IntoMap
    @ClassKey(GoogleNotificationHandler::class)
    abstract fun googleNotificationHandler(factory: GoogleNotificationInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HuaweiNotificationHandler::class)
    abstract fun huaweiNotificationHandler(factory: HuaweiNotificationInjector.Builder): AndroidInjector.Factory<*>

    // The three voucher screens (list, details, unwrap) use injectors from app.di.vouchers; the
    // order of entries in this class has no effect on the map.
    @Binds
    @IntoMap
    @ClassKey(VouchersListFragment::class)
    abstract fun vouchersListFragment(factory: app.di.vouchers.VouchersListFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(VoucherDetailsFragment::class)
    abstract fun voucherDetailsFragment(factory: app.di.vouchers.VoucherDetailsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.vouchers.unwrap.VoucherUnwrapFragment::class)
    abstract fun voucherUnwrapFragment(factory: app.di.vouchers.VoucherUnwrapFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BonusProgressInfoFragment::class)
    abstract fun bonusProgressInfoFragment(factory: BonusProgressInfoFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BonusDetailsFragment::class)
    abstract fun bonusDetailsFragment(factory: BonusDetailsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.moremenu.MoreMenuFragment::class)
    abstract fun moreMenuFragment(factory: MoreMenuFragmentInjector.Builder): AndroidInjector.Factory<*>

    // Key and factory agree in type here: the shown AccountBonusHistoryFragmentInjector.Builder
    // extends AndroidInjector.Factory<AccountBonusHistoryFragment>.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.history.account.AccountBonusHistoryFragment::class)
    abstract fun accountBonusHistoryFragment(factory: AccountBonusHistoryFragmentInjector.Builder): AndroidInjector.Factory<*>

    // The offers and coupon entries, and later the rewards and ticket selection entries, all take
    // builders from app.di.offers, yet each screen still needs its own key.
    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.offers.overview.OffersOverviewFragment::class)
    abstract fun offersOverviewFragment(factory: app.di.offers.OffersOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.offers.coupons.CouponsListFragment::class)
    abstract fun couponsListFragment(factory: app.di.offers.CouponsListFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.offers.details.CouponDetailsFragment::class)
    abstract fun couponDetailsFragment(factory: app.di.offers.CouponDetailsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(coupons.overview.CouponsOverviewFragment::class)
    abstract fun couponsOverviewFragment(factory: app.di.offers.CouponsOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    // HomeFragment is one of the imported key classes. Keys for screens that are not imported are
    // written with their full path, which makes no difference to the map.
    @Binds
    @IntoMap
    @ClassKey(HomeFragment::class)
    abstract fun homeFragment(factory: HomeFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.profile.web.ProfileWebFragment::class)
    abstract fun profileWebFragment(factory: ProfileWebFragmentInjector.Builder): AndroidInjector.Factory<*>

    // ScannerFragment and AuthScannerFragment are separate keys with separate subcomponents, so
    // the auth scanner does not share this scanner's injector.
    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.scanner.ScannerFragment::class)
    abstract fun scannerFragment(factory: ScannerFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.overview.BonusOverviewFragment::class)
    abstract fun bonusOverviewFragment(factory: BonusOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.segmentation.member.BonusSegmentationOverviewFragment::class)
    abstract fun bonusSegmentationOverviewFragment(factory: BonusSegmentationOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.segmentation.freemium.BonusSegmentationFreemiumOverviewFragment::class)
    abstract fun bonusSegmentationFreemiumOverviewFragment(factory: BonusSegmentationFreemiumOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    // This entry and the leaflet one bind a type named Factory instead of Builder. A @Binds into
    // this map accepts any subtype of AndroidInjector.Factory, whatever the nested type is called.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.tallerio.overview.TallerioOverviewFragment::class)
    abstract fun tallerioOverviewFragment(factory: app.jalsaria.TallerioOverviewSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.tallerio.details.LeafletDetailsFragment::class)
    abstract fun leafletDetailsFragment(factory: app.jalsaria.LeafletDetailsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(app.rewards.RewardsOverviewFragment::class)
    abstract fun rewardsOverviewFragment(factory: app.di.offers.RewardsOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    // Receipt list and details each bind their own subcomponent's Builder from
    // app.receipt.navigation.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.receipts.list.ReceiptListFragment::class)
    abstract fun receiptListFragment(factory: app.receipt.navigation.ReceiptListSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.receipts.detail.ReceiptDetailsFragment::class)
    abstract fun receiptDetailsFragment(factory: app.receipt.navigation.ReceiptDetailsSubcomponent.Builder): AndroidInjector.Factory<*>

    // ContactUsFragmentComponent appears in the subcomponents array like the injectors, which is
    // what makes its Builder available to bind here.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.contactus.ContactUsFragment::class)
    abstract fun contactUsFragment(factory: app.contactus.ContactUsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ro.quarevio.store.home.web.BlobWebFragment::class)
    abstract fun blobWebFragment(factory: BlobWebFragmentInjector.Builder): AndroidInjector.Factory<*>

    // The three TelleNia entries (overview, list, WeldeTor details) use app.di.tellenia builders,
    // although the list fragment's key class lives under app.tellenia.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.tellenia.overview.TelleNiaOverviewFragment::class)
    abstract fun telleNiaOverviewFragment(factory: app.di.tellenia.TelleNiaOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(app.tellenia.list.TelleNiaListFragment::class)
    abstract fun telleNiaListFragment(factory: app.di.tellenia.TelleNiaListFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.tellenia.details.WeldeTorDetailsFragment::class)
    abstract fun weldeTorDetailsFragment(factory: app.di.tellenia.WeldeTorDetailsFragmentInjector.Builder): AndroidInjector.Factory<*>

    // WizardDialog is keyed to the builder of the general FragmentSubcomponent rather than to a
    // dedicated injector; the dialog class alone decides the lookup.
    @Binds
    @IntoMap
    @ClassKey(ui.widgets2.WizardDialog::class)
    abstract fun wizardDialog(factory: com.ixtafen.core.arch.FragmentSubcomponent.FragmentSubcomponentBuilder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(app.rewards.RewardsListFragment::class)
    abstract fun rewardsListFragment(factory: app.di.offers.RewardsListFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(app.tickets.TicketSelectionFragment::class)
    abstract fun ticketSelectionFragment(factory: app.di.offers.TicketSelectionFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.history.partner.PartnerBonusHistoryFragment::class)
    abstract fun partnerBonusHistoryFragment(factory: PartnerBonusHistoryFragmentInjector.Builder): AndroidInjector.Factory<*>

    // The three store finder entries (map, MireFenFragment and details) sit at different places in
    // this class, but all take builders from injection.storefinder.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.storefinder.map.StoreFinderMapFragment::class)
    abstract fun storeFinderMapFragment(factory: injection.storefinder.StoreFinderMapSubcomponent.Builder): AndroidInjector.Factory<*>

    // From here on, the sandbox screens each bind an app.sandbox subcomponent builder under their
    // own fragment class.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.devconfig.DevConfigFragment::class)
    abstract fun devConfigFragment(factory: app.sandbox.DevConfigFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.main.SandboxMainFragment::class)
    abstract fun sandboxMainFragment(factory: app.sandbox.SandboxMainFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.permissions.SandboxPermissionsFragment::class)
    abstract fun sandboxPermissionsFragment(factory: app.sandbox.SandboxPermissionsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.hint.SandboxHintFragment::class)
    abstract fun sandboxHintFragment(factory: app.sandbox.SandboxHintFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.SandboxButtonsFragment::class)
    abstract fun sandboxButtonsFragment(factory: app.sandbox.SandboxButtonsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.auth.SandboxAuthFragment::class)
    abstract fun sandboxAuthFragment(factory: app.sandbox.SandboxAuthFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.banners.SandboxBannersFragment::class)
    abstract fun sandboxBannersFragment(factory: app.sandbox.SandboxBannersFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.data.SandboxDataHolderFragment::class)
    abstract fun sandboxDataHolderFragment(factory: app.sandbox.SandboxDataHolderFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.deeplinks.SandboxDeeplinksFragment::class)
    abstract fun sandboxDeeplinksFragment(factory: app.sandbox.SandboxDeeplinksFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.features.SandboxFeaturesFragment::class)
    abstract fun sandboxFeaturesFragment(factory: app.sandbox.SandboxFeaturesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment::class)
    abstract fun sandboxAlertsFragment(factory: app.sandbox.SandboxAlertsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // SandboxDialogFragment shares the alerts package with SandboxAlertsFragment but has its own
    // key and subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment::class)
    abstract fun sandboxDialogFragment(factory: app.sandbox.SandboxDialogFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.notifications.SandboxNotificationsFragment::class)
    abstract fun sandboxNotificationsFragment(factory: app.sandbox.SandboxNotificationsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.snackbar.SandboxSnackbarFragment::class)
    abstract fun sandboxSnackbarFragment(factory: app.sandbox.SandboxSnackbarFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // GamesFragmentComponent binds its Builder just as the injectors do; the word Component in its
    // name has no effect on the lookup.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.games.GamesFragment::class)
    abstract fun gamesFragment(factory: app.di.games.GamesFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.storefinder.mirefen.MireFenFragment::class)
    abstract fun mireFenFragment(factory: injection.storefinder.MireFenSubcomponent.Builder): AndroidInjector.Factory<*>

    // The order of entries in this class differs from the subcomponents array. Dagger pairs them
    // by type, not by position.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.illustrations.SandboxIllustrationsFragment::class)
    abstract fun sandboxIllustrationsFragment(factory: app.sandbox.SandboxIllustrationsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.SandboxNavigationFragment::class)
    abstract fun sandboxNavigationFragment(factory: app.sandbox.SandboxNavigationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.themes.SandboxThemesFragment::class)
    abstract fun sandboxThemesFragment(factory: app.sandbox.SandboxThemesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.SandboxTextAppearancesFragment::class)
    abstract fun sandboxTextAppearancesFragment(factory: app.sandbox.SandboxTextAppearancesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment::class)
    abstract fun sandboxInputFieldsFragment(factory: app.sandbox.SandboxInputFieldsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.sandbox.screens.money.SandboxMoneyFragment::class)
    abstract fun sandboxMoneyFragment(factory: app.sandbox.SandboxMoneyFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // A new screen needs both an entry like this and its subcomponent in the array above. Without
    // the array entry, Dagger has no binding for the builder and the build fails.
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.storefinder.details.StoreDetailsFragment::class)
    abstract fun storeDetailsFragment(factory: injection.storefinder.StoreDetailsSubcomponent.Builder): AndroidInjector.Factory<*>
}
