/*
 * Builds a HintPresenter for Dagger from an Android Context and a HintManager. get() resolves both
 * stored providers and passes them, context first, to the static newInstance, which constructs the
 * presenter.
 */
package app.di.sandbox;

import android.content.Context;
import com.ixtafen.core.arch.dialogs.HintManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SandboxHintPresenterFactory implements Factory<HintPresenter> {
    private final Provider<Context> context;
    private final Provider<HintManager> hintManagerProvider;

    public SandboxHintPresenterFactory(Provider<Context> context, Provider<HintManager> hintManagerProvider) {
        this.context = context;
        this.hintManagerProvider = hintManagerProvider;
    }

    public static SandboxHintPresenterFactory create(Provider<Context> context, Provider<HintManager> hintManagerProvider) {
        return new SandboxHintPresenterFactory(context, hintManagerProvider);
    }

    public static HintPresenter newInstance(Context context, HintManager hintManager) {
        return new HintPresenter(context, hintManager);
    }

    @Override
    public HintPresenter get() {
        // The Context is resolved on every call, so each presenter receives whatever Context the
        // provider currently returns; nothing is cached here.
        return newInstance(context.get(), hintManagerProvider.get());
    }
}
