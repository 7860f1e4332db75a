/*
 * Holds a unit's campaign list, which CampaignUnitTask skips when null or empty.
 */
package com.mintegral.msdk.base.entity;

import java.util.List;

public class CampaignUnit {
    private List<CampaignEx> ads;

    public List<CampaignEx> getAds() {
        return ads;
    }

    public void setAds(List<CampaignEx> ads) {
        this.ads = ads;
    }
}
