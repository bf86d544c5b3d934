/*
 * Supplies application-wide bindings: remote config defaults with the selected server, JSON
 * settings, a platform-dependent push token provider, the deep link list, onboarding images and
 * several interface-to-implementation bindings. It extends BaseAppModule, whose getContext() feeds
 * the resource lookups here. Most providers are @AppScope, so one instance serves the whole app
 * graph. The unscoped ones hand out whatever instance the bound type's own binding gives.
 */
package app.di

import android.app.Application
import android.content.Context
import android.net.Uri
import app.core2.AppInfo
import app.deeplinks.Deeplink
import app.deeplinks.DeeplinkList
import app.features.RequestMapper
import app.items.OnboardingImages
import app.menu.model.TrackingFilter
import app.newsfeed.NewsFeedItemModel
import app.notifications2.PushMessageHandler
import app.notifications2.PushMessageListener
import app.sandbox.ActionListener
import app.sandbox2.SandboxPreferences
import app.scanner.ui.ScannerState
import app.core2.NotificationTokenProvider
import app.core2.UnimplementedNotificationTokenProvider
import app.di.core2.FcmTokenProvider
import app.di.core2.PlayServicesChecker
import app.di.platform.HuaweiServicesChecker
import app.di.platform.HuaweiTokenProvider
import auth.AuthCallbacks
import com.ixtafen.dalnevio.DalneVioCode
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import adapters.NewsfeedAdapter
import callbacks.ActionCallbacks
import callbacks.FeatureCallbacks
import environments.getItems
import network2.ComponentsManager
import okhttp3.Interceptor
import dalnevio.DalneVioScannerProvider
import ro.quarevio.store.R
import json.Json
import json.JsonBuilder
import app.remoteconfig.RemoteConfigDefaultValues
import httpdebug.Interceptors

@Module
class AppModule(app: Application) : BaseAppModule(app) {

  /**
   * Fills the sandbox preferences with the environment list from getItems() and a fixed default
   * server URL.
   */
  private fun configureSandbox(sandboxPreferences: SandboxPreferences) {
    sandboxPreferences.options = getItems()
    sandboxPreferences.defaultOption = "https://api.store.example/"
  }

  /**
   * The segment goes through appendEncodedPath, so it is not escaped again and its slashes stay
   * path separators.
   */
  private fun buildDeepLink(host: String, segment: String) : String {
    return Uri.Builder()
        .scheme("https")
        .authority(host)
        .appendEncodedPath(segment)
        .toString()
  }

  @AppScope
  @Provides
  fun provideRemoteConfig(sandboxPreferences: SandboxPreferences): RemoteConfigDefaultValues {
    val appInfo = AppInfo
    // The sandbox is filled before its selection is read on the next lines, so the read sees this
    // list and default. When isNotStaging is false, the sandbox is left untouched and the fixed
    // URL is used.
    if (appInfo.isNotStaging) {
      configureSandbox(sandboxPreferences)
    }
    val serverUrl = if (appInfo.isNotStaging) sandboxPreferences.getSelectedOptionOrDefault() else "https://api.store.example/"
    return RemoteConfigDefaultValues(serverUrl, "remote_config.json")
  }

  @AppScope
  @Provides
  fun provideGson(): Json {
    // NewsFeedItemModel needs its own adapter; other types use default serialization.
    return JsonBuilder()
        .register(
            NewsFeedItemModel::class,
            NewsfeedAdapter())
        .build()
  }

  @AppScope
  @Provides
  fun provideNotificationTokenProvider(
    googleNotificationTokenProvider: FcmTokenProvider,
    huaweiNotificationTokenProvider: HuaweiTokenProvider,
    googleServicesChecker: PlayServicesChecker,
    huaweiServicesChecker: HuaweiServicesChecker) : NotificationTokenProvider {
    // Google's token provider wins whenever Play Services are available. Otherwise the Huawei one
    // is used if those services exist, and with neither the unimplemented provider is returned.
    // This order is the reverse of BaseAppModule's ID and location choices.
    return if (!googleServicesChecker.isPlayServicesAvailable()) {
      if (huaweiServicesChecker.isAvailable()) huaweiNotificationTokenProvider else UnimplementedNotificationTokenProvider()
    } else googleNotificationTokenProvider
  }

  @AppScope
  @Provides
  fun provideDeepLinks(): DeeplinkList {
    // Two entries share the label POS Check In and differ only in the domain resource passed to
    // DalneVioCode.buildUrl.
    return DeeplinkList(listOf(
        Deeplink("Shopping List", buildDeepLink(getContext().resources.getString(R.string.deep_link_domain), "shopping-list/join")),
        Deeplink("POS Check In", DalneVioCode.buildUrl(getContext().resources.getString(R.string.deep_link_domain), "testLocation")),
        Deeplink("POS Check In", DalneVioCode.buildUrl(getContext().resources.getString(R.string.qr_deeplink), "testLocation"))
    ))
  }

  @AppScope
  @Provides
  fun provideOnboardingImages(): OnboardingImages {
    val images = listOf(R.drawable.img_onboarding_stamp_card_step_1,
        R.drawable.img_onboarding_stamp_card_step_2,
        R.drawable.img_onboarding_stamp_card_step_3,
        R.drawable.img_share_shopping_list,
        R.drawable.img_shopping_list_empty_state,
        R.drawable.img_stamp_card_empty,
        R.drawable.img_store_selector)
    return OnboardingImages(images)
  }

  @AppScope
  @Provides
  fun provideScannerInterface(scannerManager: DalneVioScannerProvider): ScannerState {
    return scannerManager
  }

  /** The check-in code resolver among the scanner's feature resolvers (ScanResultResolver). */
  @Provides
  @dagger.multibindings.IntoSet
  fun provideDalneVioCodeResolver(): app.scan.resolve.ScannedCodeResolver {
    // This binding is unscoped, so a new mapper is created each time the resolver set is built.
    return dalnevio.DalneVioCodeMapper()
  }

  @AppScope
  @Provides
  fun provideOfferProvider(): TrackingFilter {
    return RequestMapper()
  }

  @Provides
  fun provideFeatureCallbacks(featureCallbacks: FeatureCallbacks): AuthCallbacks {
    return featureCallbacks
  }

  @AppScope
  @Provides
  fun provideComponentsManager(daggerComponentsManagerImpl: DaggerComponentsManager): ComponentsManager {
    return daggerComponentsManagerImpl
  }

  @AppScope
  @Provides
  fun provideComponentsManagerImpl(): DaggerComponentsManager {
    return DaggerComponentsManager()
  }

  @Provides
  fun provideHandler(handler: PushMessageHandler): PushMessageListener {
    return handler
  }

  @Provides
  fun providePicasso(): Picasso {
    // Unscoped, but Picasso.get() returns the library's shared singleton.
    return Picasso.get()
  }

  @AppScope
  @Provides
  fun provideInterceptor(context: Context): Interceptor {
    return Interceptors.Builder(context).build()
  }

  @AppScope
  @Provides
  fun provideCallbacks(featureCallbacks: ActionCallbacks): ActionListener {
    return featureCallbacks
  }
}
