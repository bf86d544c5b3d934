/*
 * Dagger factory that returns a new ScanResultRouter from every get() call, while the factory
 * itself is one shared instance.
 */
package app.auth;

import dagger.internal.Factory;

public final class ReportProvider implements Factory<ScanResultRouter> {

    /**
     * The holder class defers creating INSTANCE until create() first touches it.
     */
    private static final class SingletonHolder {
        private static final ReportProvider INSTANCE = new ReportProvider();

        static ReportProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ReportProvider create() {
        return SingletonHolder.getInstance();
    }

    public static ScanResultRouter provideTrueRandom() {
        return new ScanResultRouter();
    }

    @Override
    public ScanResultRouter get() {
        return provideTrueRandom();
    }
}
