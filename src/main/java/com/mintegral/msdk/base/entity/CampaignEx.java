/*
 * Holds one campaign's id, its frequency values fca and fcb, its unit id and its template url as
 * plain get/set pairs with no checks. Class d reads the template url to download the template and
 * look it up in j, and OperateViews copies id, fca and fcb into a frequency record.
 */
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    private String id;
    private int fca;
    private int fcb;
    private String campaignUnitId;
    private String mof_template_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFca() {
        return fca;
    }

    public void setFca(int fca) {
        this.fca = fca;
    }

    public int getFcb() {
        return fcb;
    }

    public void setFcb(int fcb) {
        this.fcb = fcb;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public void setCampaignUnitId(String campaignUnitId) {
        this.campaignUnitId = campaignUnitId;
    }

    public String getMof_template_url() {
        return mof_template_url;
    }

    public void setMof_template_url(String mof_template_url) {
        this.mof_template_url = mof_template_url;
    }
}
