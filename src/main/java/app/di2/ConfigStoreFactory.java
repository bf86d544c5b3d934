/*
 * Dagger factory for ConfigStore, which needs no dependencies. create() returns one shared factory
 * held in a lazily loaded nested class, while get() still builds a new ConfigStore on each call.
 */
package app.di2;

import dagger.internal.Factory;

public final class ConfigStoreFactory implements Factory<ConfigStore> {
    @Override
    public ConfigStore get() {
        return newInstance();
    }

    public static ConfigStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ConfigStore newInstance() {
        return new ConfigStore();
    }

    private static final class InstanceHolder {

        private static final ConfigStoreFactory instance = new ConfigStoreFactory();

        static ConfigStoreFactory getInstance() {
            return instance;
        }

    }
}
