/*
 * Hands out a new BonusNavigator on every get call through one shared factory object. The nested
 * holder creates that object the first time getInstance runs.
 */
package app.nav.transition;

import dagger.internal.Factory;

public final class ConfigBuilderFactory implements Factory<BonusNavigator> {

    // Lazily initialised singleton holder
    private static final class InstanceHolder {
        /**
         * The JVM runs this initialiser once, when InstanceHolder is first touched by getInstance.
         */
        private static final ConfigBuilderFactory instance = new ConfigBuilderFactory();

        static ConfigBuilderFactory getInstance() {
            return instance;
        }
    }

    public static ConfigBuilderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static BonusNavigator newBuilder() {
        return new BonusNavigator();
    }

    @Override
    public BonusNavigator get() {
        // Nothing is cached, so each call builds a separate navigator.
        return newBuilder();
    }
}
