package app.remoteconfig

import app.core2.UserPropertiesStore

class RepositoryProvider {
    /**
     * Returns the same instance, exposed only through UserPropertiesStore.
     */
    fun asRepository(repository: RemoteConfigRepository): UserPropertiesStore {
        return repository
    }
}
