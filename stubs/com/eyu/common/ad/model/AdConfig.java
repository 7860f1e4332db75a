// Stand-in for the ad-mediation SDK's config, which is not served. Only the placements are read
// here; the keys, groups and network ids are for ad networks that this stand-in does not have.
package com.eyu.common.ad.model;

public class AdConfig {
    private String adPlaceConfigStr;

    public String getAdPlaceConfigStr() {
        return adPlaceConfigStr;
    }

    public void setAdPlaceConfigStr(String adPlaceConfigStr) {
        this.adPlaceConfigStr = adPlaceConfigStr;
    }

    public void setAdKeyConfigStr(String adKeyConfigStr) {
    }

    public void setAdGroupConfigStr(String adGroupConfigStr) {
    }

    public void setAdmobClientId(String id) {
    }

    public void setUnityClientId(String id) {
    }

    public void setVungleClientId(String id) {
    }

    public void setTtClientId(String id) {
    }

    public void setAppName(String appName) {
    }

    public void setTestParams(TestParams.Builder testParams) {
    }

    public void setFbNativeAdClickAreaControl(boolean control) {
    }

    public void setReportEvent(boolean reportEvent) {
    }
}
