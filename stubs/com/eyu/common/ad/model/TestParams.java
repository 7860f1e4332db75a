// Stand-in for the ad-mediation SDK's test settings, which are not served.
package com.eyu.common.ad.model;

public class TestParams {
    public static Builder builder(boolean testMode) {
        return new Builder();
    }

    public static class Builder {
        public Builder addAdmobTestDevice(String deviceId) {
            return this;
        }
    }
}
