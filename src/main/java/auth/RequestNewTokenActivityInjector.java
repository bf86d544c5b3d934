/*
 * Declares a Dagger Android subcomponent for injecting RequestNewTokenActivity; it is created
 * through its nested factory interface.
 */
package auth;

import com.ixtafen.auth.presentation.RequestNewTokenActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RequestNewTokenActivityInjector extends AndroidInjector<RequestNewTokenActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<RequestNewTokenActivity> {
    }
}
