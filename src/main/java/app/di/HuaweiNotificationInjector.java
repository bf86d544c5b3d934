/*
 * Dagger subcomponent that injects a HuaweiNotificationHandler and declares no modules, so all of
 * its bindings come from the parent component.
 */
package app.di;

import com.ixtafen.services.huawei.HuaweiNotificationHandler;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HuaweiNotificationInjector extends AndroidInjector<HuaweiNotificationHandler> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<HuaweiNotificationHandler> {
    }
}
