/*
 * Builds AmountSamples objects for dependency injection. The factory holds providers for a
 * CurrencyProvider and a MoneyFormatProvider. Each get() takes one value from each provider and
 * passes both to newInstance, which constructs the object.
 */
package app.money.di;

import currency.CurrencyProvider;
import currency.MoneyFormatProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MoneyPresenterFactory implements Factory<AmountSamples> {
   private final Provider<CurrencyProvider> configProvider;
   private final Provider<MoneyFormatProvider> settingsProvider;

   public MoneyPresenterFactory(Provider<CurrencyProvider> configProvider, Provider<MoneyFormatProvider> settingsProvider) {
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
   }

   public static MoneyPresenterFactory create(Provider<CurrencyProvider> configProvider, Provider<MoneyFormatProvider> settingsProvider) {
      return new MoneyPresenterFactory(configProvider, settingsProvider);
   }

   public static AmountSamples newInstance(CurrencyProvider config, MoneyFormatProvider settings) {
      return new AmountSamples(config, settings);
   }

   @Override
   public AmountSamples get() {
      // The providers are resolved on each call rather than at construction, so every get()
      // returns a newly constructed AmountSamples.
      return newInstance(this.configProvider.get(), this.settingsProvider.get());
   }
}
