package app.di

import app.background.ImageLoader
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.factory.DefaultSchedulerProvider
import app.factory.SchedulerProvider
import app.navigation3.Navigator
import com.ixtafen.core.arch.ActivityNavigator
import dagger.Binds
import dagger.Module

/**
 * The application graph's interfaces bound to the tree's implementations.
 */
@Module
abstract class AppBindingsModule {

    @Binds
    abstract fun dispatcherProvider(provider: DefaultDispatcherProvider): DispatcherProvider

    @Binds
    abstract fun schedulerProvider(provider: DefaultSchedulerProvider): SchedulerProvider

    @Binds
    abstract fun imageLoader(loader: factories.services.ImageLoader): ImageLoader

    @AppScope
    @Binds
    internal abstract fun navigator(navigator: ActivityNavigator): Navigator
}
