/*
 * injectRouter writes the given reference straight into the viewModelProvider field of the
 * SandboxAuthFragment passed in.
 */
package app.di.sandbox2;

import com.ixtafen.sandbox.screens.auth.SandboxAuthFragment;

public final class SandboxAuthFragmentInjector implements rr.a_2<SandboxAuthFragment> {
    public static void injectRouter(SandboxAuthFragment instance,
                                    hs.a_2<SandboxAuthViewModel> ref) {
        instance.viewModelProvider = ref;
    }
}
