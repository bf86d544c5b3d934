/*
 * Sets the bus field of a HuaweiNotificationHandler to a given PushMessageListener by direct
 * assignment, so that field must be visible from this package.
 */
package app.di.platform;

import com.ixtafen.services.huawei.HuaweiNotificationHandler;

import app.notifications2.PushMessageListener;

import dagger.MembersInjector;

public final class HuaweiNotificationHandlerInjector implements MembersInjector<HuaweiNotificationHandler> {
    public static void injectBus(HuaweiNotificationHandler instance, PushMessageListener ref) {
        instance.bus = ref;
    }
}
