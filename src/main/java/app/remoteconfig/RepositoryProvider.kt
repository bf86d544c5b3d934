/*
 * Dagger module that binds RemoteConfigRepository as the app's UserPropertiesStore.
 */
package app.remoteconfig

import app.core2.UserPropertiesStore
import dagger.Module
import dagger.Provides

@Module
class RepositoryProvider {
    @Provides
    fun asRepository(repository: RemoteConfigRepository): UserPropertiesStore {
        return repository
    }
}
