/*
 * Gives a SandboxThemesFragment its view-model provider through the static injectThemes, which
 * stores the provider itself rather than a built view model.
 */
package app.themes;

import com.ixtafen.sandbox.screens.themes.SandboxThemesFragment;

public final class SandboxThemesInjector implements rr.a_2<SandboxThemesFragment> {
	public static void injectThemes(SandboxThemesFragment instance, hs.a_2<SettingsToggleViewModel> viewModelProvider) {
		instance.viewModelProvider = viewModelProvider;
	}
}
