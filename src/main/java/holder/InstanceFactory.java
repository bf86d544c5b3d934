/*
 * Dagger factory whose create always returns one shared InstanceFactory, while get returns a new
 * Instance on every call; only the factory is shared, never the Instance.
 */
package holder;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<Instance> {

    public static InstanceFactory create() {
        return InstanceHolder.get();
    }

    public static Instance newInstance() {
        return new Instance();
    }

    @Override
    public Instance get() {
        return newInstance();
    }

    // Lazily initialised singleton factory.
    private static final class InstanceHolder {
        private static final InstanceFactory INSTANCE = new InstanceFactory();

        static InstanceFactory get() {
            return INSTANCE;
        }
    }
}
