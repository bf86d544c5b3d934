package app.themes;

import app.sandbox2.EnabledFlag;

import hs.a_2;

import ur.d_2;

/**
 * Factory for SettingsToggleViewModel; the flag is resolved from its provider only when get is
 * called, not at construction.
 */
public final class ThemesModelFactory implements d_2<SettingsToggleViewModel> {
	private final a_2<EnabledFlag> enabledFlag;

	public ThemesModelFactory(a_2<EnabledFlag> enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public static ThemesModelFactory create(a_2<EnabledFlag> enabledFlag) {
		return new ThemesModelFactory(enabledFlag);
	}

	public static SettingsToggleViewModel newInstance(EnabledFlag enabledFlag) {
		return new SettingsToggleViewModel(enabledFlag);
	}

	/**
	 * Each call builds a new view model around a freshly resolved flag.
	 */
	@Override
	public SettingsToggleViewModel get() {
		return newInstance(enabledFlag.get());
	}
}
