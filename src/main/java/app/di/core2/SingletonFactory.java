/*
 * Despite the produced type's name, each get call builds a new Singleton. Only the factory itself
 * is shared, through getInstance.
 */
package app.di.core2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<Singleton> {
    public static SingletonFactory getInstance() {
        return SingletonFactory.Holder.getInstance();
    }

    public static Singleton newInstance() {
        return new Singleton();
    }

    @Override
    public Singleton get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, creating INSTANCE
     * lazily.
     */
    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }
}
