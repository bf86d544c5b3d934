/*
 * Builds a MemberProfileUrlBuilder for Dagger; the class name differs from the type it produces,
 * so go by the Factory type argument. The constructor stores a UserPropertiesStore provider and a
 * UserSession provider. get() resolves both and passes them, store first, to the static
 * newInstance, which constructs the builder.
 */
package app.di.misc;

import app.core2.UserPropertiesStore;
import app.session.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<MemberProfileUrlBuilder> {
    private final Provider<UserPropertiesStore> userPropertiesStore;
    private final Provider<UserSession> userSession;

    public ServiceFactory(Provider<UserPropertiesStore> userPropertiesStore, Provider<UserSession> userSession) {
        this.userPropertiesStore = userPropertiesStore;
        this.userSession = userSession;
    }

    public static ServiceFactory create(Provider<UserPropertiesStore> userPropertiesStore, Provider<UserSession> userSession) {
        return new ServiceFactory(userPropertiesStore, userSession);
    }

    public static MemberProfileUrlBuilder newInstance(UserPropertiesStore store, UserSession session) {
        return new MemberProfileUrlBuilder(store, session);
    }

    @Override
    public MemberProfileUrlBuilder get() {
        // Both providers are resolved on every call, so each builder gets the store and session
        // those providers return at that moment.
        return newInstance(userPropertiesStore.get(), userSession.get());
    }
}
