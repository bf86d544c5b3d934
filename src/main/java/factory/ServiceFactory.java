/*
 * Dagger-style factory for AppNavigation, which needs no dependencies. One shared factory comes
 * from a lazily initialised holder class, while every get or newInstance call constructs a fresh
 * AppNavigation.
 */
package factory;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<AppNavigation> {

	public static ServiceFactory getInstance() {
		return InstanceHolder.getInstance();
	}

	public static AppNavigation newInstance() {
		return new AppNavigation();
	}

	@Override
	public AppNavigation get() {
		return newInstance();
	}

	private static final class InstanceHolder {
		/**
		 * Created when InstanceHolder is first touched by getInstance; JVM class initialisation
		 * makes this happen once without explicit locking.
		 */
		private static final ServiceFactory instance = new ServiceFactory();

		static ServiceFactory getInstance() {
			return InstanceHolder.instance;
		}
	}
}
