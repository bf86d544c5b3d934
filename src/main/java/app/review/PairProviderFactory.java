/*
 * Builds a ReviewPrompt from a DialogManager and an AppPreferences. leftProvider supplies the
 * first constructor argument and rightProvider the second. get resolves both on every call and
 * returns a new ReviewPrompt through newInstance, while create only wraps the two providers.
 */
package app.review;

import app.di2.DialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.injection.providers.AppPreferences;

public final class PairProviderFactory implements Factory<ReviewPrompt> {
  private final Provider<DialogManager> leftProvider;

  private final Provider<AppPreferences> rightProvider;

  public PairProviderFactory(Provider<DialogManager> leftProvider, Provider<AppPreferences> rightProvider) {
    this.leftProvider = leftProvider;
    this.rightProvider = rightProvider;
  }

  public static PairProviderFactory create(Provider<DialogManager> leftProvider,
      Provider<AppPreferences> rightProvider) {
    return new PairProviderFactory(leftProvider, rightProvider);
  }

  public static ReviewPrompt newInstance(DialogManager dialogManager, AppPreferences appPreferences) {
    return new ReviewPrompt(dialogManager, appPreferences);
  }

  @Override
  public ReviewPrompt get() {
    return newInstance(leftProvider.get(), rightProvider.get());
  }
}
