/*
 * Extends AnalyticsEvent so that every builder call is ignored. Each with-method and
 * recordCallTime returns this same instance without storing its argument, so chained calls still
 * compile and run. getParams always reports no parameters.
 */
package network;

import analytics.AnalyticsEvent;

import java.util.LinkedHashMap;

public class NoOpRequestBuilder extends AnalyticsEvent {
    @Override
    public LinkedHashMap<String, String> getParams() {
        // A new map on every call, so entries a caller adds to it are never seen again.
        return new LinkedHashMap<>();
    }

    @Override
    public AnalyticsEvent withApiName(String name) {
        return this;
    }

    @Override
    public AnalyticsEvent withErrorMsg(String error) {
        return this;
    }

    @Override
    public AnalyticsEvent withAppId(String appId) {
        return this;
    }

    @Override
    public AnalyticsEvent withVersion(String version) {
        return this;
    }

    @Override
    public AnalyticsEvent withStatusCode(int code) {
        return this;
    }

    @Override
    public AnalyticsEvent withPackageName(String name) {
        return this;
    }

    @Override
    public AnalyticsEvent recordCallTime() {
        return this;
    }
}
