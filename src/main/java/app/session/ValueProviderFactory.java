/*
 * Builds a MemberChecker around a UserSession. get resolves the stored provider on each call and
 * wraps the result, so every call returns a new MemberChecker. newInstance does the same from a
 * UserSession already in hand.
 */
package app.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueProviderFactory implements Factory<MemberChecker> {
  private final Provider<UserSession> provider;

  public ValueProviderFactory(Provider<UserSession> provider) {
    this.provider = provider;
  }

  public static ValueProviderFactory create(Provider<UserSession> provider) {
    return new ValueProviderFactory(provider);
  }

  public static MemberChecker newInstance(UserSession userSession) {
    return new MemberChecker(userSession);
  }

  @Override
  public MemberChecker get() {
    return newInstance(provider.get());
  }
}
