package app.di.member

import app.di.AppScope
import app.store.StoreSource
import app.store.association.StoreAssociationPreferences
import app.store.contract.Cleanable
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * The member's store association (alrorex): the store the member has chosen, cached from the member
 * service and kept in preferences, which are cleared with the other stores on logout.
 */
@Module
internal abstract class MemberModule {

    @Binds
    @AppScope
    abstract fun bindStoreSource(repository: AlroRexRepositoryImpl): StoreSource

    @Binds
    @IntoSet
    abstract fun bindStoreAssociationCleanable(preferences: StoreAssociationPreferences): Cleanable
}
