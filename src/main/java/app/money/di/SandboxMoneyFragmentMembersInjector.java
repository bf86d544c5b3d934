/*
 * Injection helper that stores a Provider of AmountSamples in a SandboxMoneyFragment's
 * viewModelProvider field.
 */
package app.money.di;

import com.ixtafen.sandbox.screens.money.SandboxMoneyFragment;

import javax.inject.Provider;

public final class SandboxMoneyFragmentMembersInjector implements rr.Provider<SandboxMoneyFragment> {
   public static void injectPresenter(SandboxMoneyFragment instance, Provider<AmountSamples> presenter) {
      instance.viewModelProvider = presenter;
   }
}
