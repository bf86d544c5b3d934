/*
 * Gives out one shared factory through getInstance, and each get call builds a new NoArg with no
 * dependencies.
 */
package app.di.core2;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<NoArg> {
    public static NoArgFactory getInstance() {
        return NoArgFactory.Holder.getInstance();
    }

    public static NoArg newInstance() {
        return new NoArg();
    }

    @Override
    public NoArg get() {
        return newInstance();
    }

    /**
     * Holder class initialisation runs once, on first use, which makes INSTANCE lazy.
     */
    private static final class Holder {
        private static final NoArgFactory INSTANCE = new NoArgFactory();

        static NoArgFactory getInstance() {
            return INSTANCE;
        }
    }
}
