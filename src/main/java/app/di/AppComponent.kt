package app.di

import com.ixtafen.core.logging.CoreLoggingComponent
import app.menu.model.CoreTrackingComponent
import core.serialization.CoreComponent
import dagger.Component
import ro.quarevio.store.ProfiApp

/**
 * Application-wide graph; the core, logging and tracking holders are pointed at this component
 * until an authenticated scope replaces them.
 */
@AppScope
@Component(modules = [AppModule::class, DatabaseModule::class])
interface AppComponent : CoreComponent, CoreLoggingComponent, CoreTrackingComponent {

  fun componentsManager(): DaggerComponentsManager

  fun inject(app: ProfiApp)

  /**
   * Each call yields a fresh builder, so every build produces a new authenticated subcomponent.
   */
  fun authComponentBuilder(): AuthComponent.AuthComponentBuilder

  @Component.Builder
  interface AppComponentBuilder {

    fun setAppModule(module: AppModule): AppComponentBuilder

    fun setDatabaseModule(module: DatabaseModule): AppComponentBuilder

    fun build(): AppComponent
  }
}
