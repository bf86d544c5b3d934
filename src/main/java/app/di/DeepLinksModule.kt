package app.di

import app.deeplink.FeatureLinkResolver
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import deeplink.DalneVioLinkHandler
import deeplink.ShoppingListJoinLinkHandler
import factory.AppNavigation

/**
 * The features' deep-link resolvers, in the set that [app.deeplink.DeepLinkHandler] asks in turn:
 * shopping list join/share links and POS check-in (DalneVio) links.
 */
@Module
class DeepLinksModule {

    @Provides
    @IntoSet
    fun provideShoppingListJoinLinkResolver(appNavigation: AppNavigation): FeatureLinkResolver =
        ShoppingListJoinLinkHandler(appNavigation)

    @Provides
    @IntoSet
    fun provideDalneVioLinkResolver(appNavigation: AppNavigation): FeatureLinkResolver =
        DalneVioLinkHandler(appNavigation)
}
