package app.money.di;

import app.currency.CurrencyProvider;
import app.currency.MoneyFormatProvider;
import hs.a_2;
import ur.d_2;

/**
 * Builds a fresh AmountSamples on every get() by pulling both providers at call time, so no
 * instance is cached by this factory.
 */
public final class MoneyPresenterFactory implements d_2<AmountSamples> {
   private final a_2<CurrencyProvider> configProvider;
   private final a_2<MoneyFormatProvider> settingsProvider;

   public MoneyPresenterFactory(a_2<CurrencyProvider> configProvider, a_2<MoneyFormatProvider> settingsProvider) {
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
   }

   public static MoneyPresenterFactory create(a_2<CurrencyProvider> configProvider, a_2<MoneyFormatProvider> settingsProvider) {
      return new MoneyPresenterFactory(configProvider, settingsProvider);
   }

   /**
    * Direct construction path used when the caller already holds resolved dependencies instead of
    * providers.
    */
   public static AmountSamples newInstance(CurrencyProvider config, MoneyFormatProvider settings) {
      return new AmountSamples(config, settings);
   }

   @Override
   public AmountSamples get() {
      return newInstance(this.configProvider.get(), this.settingsProvider.get());
   }
}
