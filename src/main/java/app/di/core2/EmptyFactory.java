/*
 * Hands out one shared factory through getInstance, while each get call still builds a new
 * EmptyObject.
 */
package app.di.core2;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<EmptyObject> {
    public static EmptyFactory getInstance() {
        return EmptyFactory.Holder.getInstance();
    }

    public static EmptyObject newInstance() {
        return new EmptyObject();
    }

    @Override
    public EmptyObject get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, so INSTANCE is built
     * lazily and only once.
     */
    private static final class Holder {
        private static final EmptyFactory INSTANCE = new EmptyFactory();

        static EmptyFactory getInstance() {
            return INSTANCE;
        }
    }
}
