/*
 * Base for analytics events that gather string parameters in an insertion-ordered map through
 * chainable setters, each returning the same event so calls can be strung together. recordCallTime
 * stores a monotonic start time in both fields and puts a wall-clock call time into the map.
 */
package analytics;

import java.util.LinkedHashMap;

abstract public class AnalyticsEvent implements HasParams {

    public int priority = 6;

    /**
     * Putting a key that is already present replaces its value but keeps the key's original
     * position in iteration order.
     */
    public LinkedHashMap<String, String> params = new LinkedHashMap<>();

    @Override
    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    public long nanoTime;
    public long startTime;

    public AnalyticsEvent withApiName(String apiName) {
        params.put("apiName", apiName);
        return this;
    }

    public AnalyticsEvent withAppId(String appId) {
        params.put("appId", appId);
        return this;
    }

    public AnalyticsEvent recordCallTime() {
        startTime = nanoTime = System.nanoTime();
        params.put("callTime", String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public AnalyticsEvent withErrorMsg(String value) {
        params.put("errorMsg", value);
        return this;
    }

    public AnalyticsEvent withPackageName(String value) {
        params.put("packageName", value);
        return this;
    }

    public AnalyticsEvent withStatusCode(int value) {
        params.put("statusCode", String.valueOf(value));
        return this;
    }

    public AnalyticsEvent withVersion(String value) {
        params.put("version", value);
        return this;
    }
}
