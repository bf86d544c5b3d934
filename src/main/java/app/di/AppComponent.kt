/*
 * Declares the application-scoped Dagger graph: it lists every module that contributes bindings,
 * exposes the components manager and the auth subcomponent builder, and injects the application
 * class. It extends the core, logging and tracking component interfaces, so the component itself
 * can be passed to their init calls.
 */
package app.di

import com.ixtafen.core.logging.CoreLoggingComponent
import app.menu.model.CoreTrackingComponent
import core.serialization.CoreComponent
import com.ixtafen.core.logging.CoreLoggingAppModule
import core.serialization.CoreModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import ro.quarevio.store.ProfiApp

@AppScope
@Component(
    modules = [
      AppModule::class,
      DatabaseModule::class,
      CoreProvidersModule::class,
      FeaturesModule::class,
      CoreModule::class,
      CoreLoggingAppModule::class,
      auth.AuthModule::class,
      MultibindingsModule::class,
      DeepLinksModule::class,
      devicebinding.DeviceBindingModule::class,
      app.di.member.MemberModule::class,
      AppBindingsModule::class,
      app.remoteconfig.RepositoryProvider::class,
      AndroidInjectionModule::class,
      AndroidInjectorsModule::class,
      app.di.vouchers.VouchersModule::class,
      app.di.bonus.BonusModule::class,
      app.di.tellenia.TelleNiaModule::class,
      app.di.tallerio.TallerioModule::class,
    ],
)
interface AppComponent : CoreComponent, CoreLoggingComponent, CoreTrackingComponent {

  fun componentsManager(): DaggerComponentsManager

  fun inject(app: ProfiApp)

  /**
   * Each call returns a fresh builder, and DaggerComponentsManager uses it to build one
   * AuthComponent per signed-in session.
   */
  fun authComponentBuilder(): AuthComponent.AuthComponentBuilder

  @Component.Builder
  interface AppComponentBuilder {

    /**
     * AppModule and DatabaseModule take constructor arguments, so Dagger cannot create them, and
     * build fails unless both are set.
     */
    fun setAppModule(module: AppModule): AppComponentBuilder

    fun setDatabaseModule(module: DatabaseModule): AppComponentBuilder

    fun build(): AppComponent
  }
}
