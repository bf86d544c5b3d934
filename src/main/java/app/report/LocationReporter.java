/*
 * Collects location-request details into a ReportBuilder through the nested ReportBuilderFactory,
 * then submits that builder as a success result or an error code. build() wraps the factory's own
 * builder rather than a copy, so the factory and the reporter share it. Both report methods set
 * the cost time, then pass the builder to l and then to m on the object a_2.h() returns.
 */
package app.report;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

import app.appinfo.AppUtils;

public class LocationReporter {
    private ReportBuilder builder;

    public LocationReporter(ReportBuilder builder) {
        this.builder = builder;
    }

    public static class ReportBuilderFactory {
        private ReportBuilder builder;

        public ReportBuilderFactory() {
            this.builder = new ReportBuilder();
        }

        public ReportBuilderFactory withRequest(BaseLocationReq baseLocationReq) {
            // A null request leaves the transaction id, package and app version unset.
            if (baseLocationReq != null) {
                this.builder.setTransactionID(baseLocationReq.getLocTransactionId());
                this.builder.setPackage(baseLocationReq.getPackageName());
                this.builder.setCpAppVersion(String.valueOf(AppUtils.getVersionCode(baseLocationReq.getPackageName())));
            }
            return this;
        }

        public ReportBuilderFactory withApiName(String str) {
            this.builder.setApiName(str);
            return this;
        }

        public LocationReporter build() {
            return new LocationReporter(this.builder);
        }
    }

    public void reportSuccess(String str) {
        this.builder.setResult(str);
        this.builder.setCostTime();
        com.huawei.location.lite.common.report.a_2.h().l(this.builder);
        com.huawei.location.lite.common.report.a_2.h().m(this.builder);
        // Only the success path calls setCallTime, after submitting.
        this.builder.setCallTime();
    }

    public void reportError(String str) {
        this.builder.setErrorCode(str);
        this.builder.setCostTime();
        com.huawei.location.lite.common.report.a_2.h().l(this.builder);
        com.huawei.location.lite.common.report.a_2.h().m(this.builder);
    }
}
