/*
 * Implements HACapability with an onEvent that ignores its context, key and params.
 */
package network;

import android.content.Context;

import analytics.HasParams;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

public class NoOpHaEventListener implements HACapability {
    @Override
    public void onEvent(Context c, String key, HasParams params) {}
}
