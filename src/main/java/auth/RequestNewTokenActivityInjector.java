package auth;

import com.ixtafen.auth.presentation.RequestNewTokenActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract that injects a RequestNewTokenActivity.
 */
public interface RequestNewTokenActivityInjector extends AndroidInjector<RequestNewTokenActivity> {
    interface Builder extends AndroidInjector.Factory<RequestNewTokenActivity> {
    }
}
