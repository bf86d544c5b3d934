/*
 * Supplies a new GameResultParser on every get() from a single shared factory. The holder class is
 * initialized only on its first access, so the shared ObjectFactory is created lazily when
 * getInstance is first called.
 */
package game;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<GameResultParser> {

    public static ObjectFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static GameResultParser provideParser() {
        return new GameResultParser();
    }

    static private final class InstanceHolder {
        private static final ObjectFactory instance = new ObjectFactory();

        static ObjectFactory getInstance() {
            return instance;
        }
    }

    @Override
    public GameResultParser get() {
        return provideParser();
    }
}
