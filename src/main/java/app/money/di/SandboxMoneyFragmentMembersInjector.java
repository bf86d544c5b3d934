package app.money.di;

import com.ixtafen.sandbox.screens.money.SandboxMoneyFragment;

import hs.a_2;

/**
 * Stores the given provider into the fragment's viewModelProvider field; nothing else is set here.
 */
public final class SandboxMoneyFragmentMembersInjector implements rr.a_2<SandboxMoneyFragment> {
   public static void injectPresenter(SandboxMoneyFragment instance, a_2<AmountSamples> presenter) {
      instance.viewModelProvider = presenter;
   }
}
