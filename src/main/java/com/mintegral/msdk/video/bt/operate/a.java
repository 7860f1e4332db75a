/*
 * Records a campaign show off the main thread: a(campaign) starts a RecordShowTask, which writes
 * the campaign's entry through m, logs it, and turns any Throwable into an error log.
 */
package com.mintegral.msdk.video.bt.operate;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.g;

/**
 * OperateViews: a(campaign) records, off the main thread, that the campaign was shown.
 */
public class a {
    public void a(CampaignEx campaign) {
        // Returns at once, so callers see neither a result nor an error.
        new Thread(new RecordShowTask(this, campaign)).start();
    }

    static void logShown(a operateViews, String unitId, CampaignEx campaign) {
        com.mintegral.msdk.base.utils.g.a("OperateViews", "campaign " + campaign.getId() + " shown for unit " + unitId);
    }

    /**
     * Background task that inserts or updates a campaign's entry in m, then calls logShown either
     * way.
     */
    static final class RecordShowTask implements Runnable {
        final a operateViews;
        final CampaignEx campaign;

        RecordShowTask(a operateViews, CampaignEx campaign) {
            this.operateViews = operateViews;
            this.campaign = campaign;
        }

        @Override
        public final void run() {
            try {
                // h() returns the Context given to the controller singleton's a(Context), so that
                // call must come first.
                m dbManager = m.a(i.a(com.mintegral.msdk.base.controller.a.d().h()));
                if (dbManager != null) {
                    if (!dbManager.a(this.campaign.getId())) {
                        // A new record starts with c at 1, d at 0 and the current time in
                        // milliseconds.
                        g record = new g();
                        record.a(this.campaign.getId());
                        record.a(this.campaign.getFca());
                        record.b(this.campaign.getFcb());
                        record.d(0);
                        record.c(1);
                        record.a(System.currentTimeMillis());
                        dbManager.a(record);
                    } else {
                        dbManager.b(this.campaign.getId());
                    }
                }
                // Also runs when dbManager is null, with nothing stored.
                a.logShown(this.operateViews, this.campaign.getCampaignUnitId(), this.campaign);
            } catch (Throwable throwable) {
                com.mintegral.msdk.base.utils.g.b("OperateViews", throwable.getMessage(), throwable);
            }
        }
    }
}
