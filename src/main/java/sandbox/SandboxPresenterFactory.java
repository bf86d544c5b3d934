/*
 * Supplies ContactFormViewModel objects. get() takes a Context from the held provider and passes
 * it to createInstance, which constructs a new view model on each call, so the Context is looked
 * up again for each instance.
 */
package sandbox;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SandboxPresenterFactory implements Factory<ContactFormViewModel> {
  private final Provider<Context> contextProvider;

  public SandboxPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SandboxPresenterFactory create(Provider<Context> contextProvider) {
    return new SandboxPresenterFactory(contextProvider);
  }

  public static ContactFormViewModel createInstance(Context context) {
    return new ContactFormViewModel(context);
  }

  @Override
  public ContactFormViewModel get() {
    return createInstance(contextProvider.get());
  }
}
