package app.tellenia.nav;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves everyone; each get still returns a new
 * WeldeTorSelectionAction.
 */
public final class SingletonFactory implements Factory<WeldeTorSelectionAction> {
    public static SingletonFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static WeldeTorSelectionAction create() {
        return new WeldeTorSelectionAction();
    }

    @Override
    public WeldeTorSelectionAction get() {
        return create();
    }

    /**
     * Holder idiom: the instance is created lazily, on first access, with thread safety from class
     * initialisation.
     */
    private static final class InstanceHolder {

        private static final SingletonFactory INSTANCE = new SingletonFactory();
        static SingletonFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
