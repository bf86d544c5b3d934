/*
 * Resolves the scanner provider lazily. Nothing is fetched until get() runs; then
 * AppModule.provideScannerInterface receives it, and its result passes through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dalnevio.DalneVioScannerProvider;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;
import app.scanner.ui.ScannerState;

/**
 * Supplies ScannerState from AppModule, using a DalneVioScannerProvider taken from the provider.
 */
public final class SessionFactory implements Factory<ScannerState> {
    private final AppModule module;
    private final Provider<DalneVioScannerProvider> provider;

    public SessionFactory(AppModule module, Provider<DalneVioScannerProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionFactory create(AppModule module, Provider<DalneVioScannerProvider> provider) {
        return new SessionFactory(module, provider);
    }

    /**
     * Static form for callers that already hold a DalneVioScannerProvider; get() funnels into it.
     */
    public static ScannerState provide(AppModule module, DalneVioScannerProvider scannerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideScannerInterface(scannerProvider));
    }

    @Override
    public ScannerState get() {
        // Calls provider.get() afresh every time, so no ScannerState is reused here.
        return provide(module, provider.get());
    }
}
