/*
 * Supplies BonusStatementsPager to Dagger. get() takes a ReceiptsRepository from its provider and
 * passes it through the static newInstance to construct the pager.
 */
package app.bonus;

import app.receipts.ReceiptsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderProviderFactory implements Factory<BonusStatementsPager> {
    private final Provider<ReceiptsRepository> provider;

    public OrderProviderFactory(Provider<ReceiptsRepository> provider) {
        this.provider = provider;
    }

    public static OrderProviderFactory create(Provider<ReceiptsRepository> provider) {
        return new OrderProviderFactory(provider);
    }

    public static BonusStatementsPager newInstance(ReceiptsRepository repo) {
        return new BonusStatementsPager(repo);
    }

    @Override
    public BonusStatementsPager get() {
        // Each call resolves the repository again and returns a new pager, so paging state is not
        // shared between calls.
        return newInstance(provider.get());
    }
}
