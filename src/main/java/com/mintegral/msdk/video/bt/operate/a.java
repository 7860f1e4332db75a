package com.mintegral.msdk.video.bt.operate;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;

/**
 * OperateViews: a(campaign) records, off the main thread, that the campaign was shown.
 */
public class a {
    public void a(CampaignEx campaign) {
        new Thread(new a$1(this, campaign)).start();
    }

    static void access$3000(a operateViews, String unitId, CampaignEx campaign) {
        g.a("OperateViews", "campaign " + campaign.getId() + " shown for unit " + unitId);
    }
}
