package app.di;

import com.ixtafen.services.huawei.HuaweiNotificationHandler;
import dagger.android.AndroidInjector;

/**
 * Injects members into HuaweiNotificationHandler; Builder is the factory that creates this
 * injector.
 */
public interface HuaweiNotificationInjector extends AndroidInjector<HuaweiNotificationHandler> {
    public interface Builder extends AndroidInjector.Factory<HuaweiNotificationHandler> {
    }
}
