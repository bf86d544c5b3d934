/*
 * Supplies SettingsToggleViewModel instances by resolving an EnabledFlag provider in get() and
 * passing it to newInstance, which calls the view-model constructor.
 */
package app.themes;

import app.sandbox2.EnabledFlag;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ThemesModelFactory implements Factory<SettingsToggleViewModel> {
	private final Provider<EnabledFlag> enabledFlag;

	public ThemesModelFactory(Provider<EnabledFlag> enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public static ThemesModelFactory create(Provider<EnabledFlag> enabledFlag) {
		return new ThemesModelFactory(enabledFlag);
	}

	public static SettingsToggleViewModel newInstance(EnabledFlag enabledFlag) {
		return new SettingsToggleViewModel(enabledFlag);
	}

	@Override
	public SettingsToggleViewModel get() {
		// Builds a new view model on every call; whether they share one EnabledFlag depends on the
		// provider's binding.
		return newInstance(enabledFlag.get());
	}
}
