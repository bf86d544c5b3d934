package sandbox;

import android.content.Context;

import hs.a_2;
import ur.d_2;

/**
 * Builds ContactFormViewModel from a provided Android Context.
 */
public final class SandboxPresenterFactory implements d_2<ContactFormViewModel> {
  private final a_2<Context> contextProvider;

  public SandboxPresenterFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SandboxPresenterFactory create(a_2<Context> contextProvider) {
    return new SandboxPresenterFactory(contextProvider);
  }

  public static ContactFormViewModel createInstance(Context context) {
    return new ContactFormViewModel(context);
  }

  @Override
  public ContactFormViewModel get() {
    // The context is fetched from its provider on each call, and every get() builds a new view
    // model.
    return createInstance(contextProvider.get());
  }
}
