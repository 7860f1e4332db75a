package com.mintegral.msdk.reward.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.videocommon.a_2;
import com.mintegral.msdk.videocommon.download.j;

import java.util.List;

/**
 * The reward video adapter of one unit: a(unit, requestId) loads its campaigns and their template,
 * and loadListener hears whether the unit is ready.
 */
public class d {
    boolean isCampaignsDownloadSuccess;
    boolean isTplDownloadSuccess;
    boolean isCampaignTplPreload;
    boolean isLoadSuccessReported;
    boolean isLoadFailReported;
    Handler handler = new Handler(Looper.getMainLooper());
    Context context;
    String unitId;
    String requestId;
    List<CampaignEx> campaigns;
    e loadListener;
    String v;
    String u;
    String p;
    String D;
    String E;

    public d(Context context, String unitId, e listener) {
        this.context = context;
        this.unitId = unitId;
        loadListener = listener;
    }

    public void a(CampaignUnit unit, String requestId) {
        this.requestId = requestId;
        new Thread(new CampaignUnitTask(this, unit)).start();
    }

    final boolean a(List<CampaignEx> campaigns, boolean downloaded, int index) {
        return downloaded && campaigns != null && index >= 0 && index < campaigns.size()
                && j.a().a(campaigns.get(index).getMof_template_url()) != null;
    }

    static void logLoadSuccess(d adapter, String requestId, String D, String E, String unitId) {
        g.a("RewardMVVideoAdapter", "load success, unit " + unitId + ", request " + requestId + " " + D + " " + E);
    }

    static void logLoadFail(d adapter, String message, String D, String unitId) {
        g.a("RewardMVVideoAdapter", "load failed, unit " + unitId + ": " + message + " " + D);
    }

    static void loadCampaigns(d adapter, List<CampaignEx> campaigns) {
        adapter.campaigns = campaigns;
        adapter.isCampaignsDownloadSuccess = true;
        CampaignEx campaign = campaigns.get(0);
        c.o.a.a(adapter.context, campaign.getMof_template_url(), new TemplateDownloadListener(adapter, campaign, true, 0));
    }

    /**
     * Template download callback for one campaign. The first a() handles success and the second
     * handles failure. isCampaignsDownloadSuccess and index are only passed through to adapter.a
     * once the preload finishes.
     */
    static final class TemplateDownloadListener implements c.k {
        final d adapter;
        final CampaignEx campaign;
        final boolean isCampaignsDownloadSuccess;
        final int index;

        TemplateDownloadListener(d adapter, CampaignEx campaign, boolean isCampaignsDownloadSuccess, int index) {
            this.adapter = adapter;
            this.campaign = campaign;
            this.isCampaignsDownloadSuccess = isCampaignsDownloadSuccess;
            this.index = index;
        }

        @Override
        public final void a(final String templateUrl, final String templateSha1, final String templateZipFilePath) {
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功");
            // Set before the check below, so isTplDownloadSuccess is true whether or not the preload
            // starts from here.
            this.adapter.isTplDownloadSuccess = true;
            // The preload starts only when isCampaignsDownloadSuccess is set, isCampaignTplPreload is
            // still false and the handler exists. Otherwise control falls through to the log at the
            // end.
            if (!(!this.adapter.isCampaignsDownloadSuccess || this.adapter.isCampaignTplPreload || this.adapter.handler == null)) {
                g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功，Campaign 下载成功，开始预加载大模板");
                g.a("test_pre_load_tpl", "大模板下载成功，Campaign 下载成功，开始预加载大模板");
                // isCampaignTplPreload is set before posting, so a repeated success callback cannot
                // schedule a second preload.
                this.adapter.isCampaignTplPreload = true;
                // The preload runs on the handler's thread, not on the thread that delivered the
                // download result.
                this.adapter.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        c.o.a.a(adapter.handler, adapter.v, adapter.unitId, templateSha1, templateUrl, campaign.getMof_template_url(), adapter.u, campaign, adapter.campaigns, j.a().a(campaign.getMof_template_url()), templateUrl, adapter.p, new c.l() {
                            // This six-argument overload is the preload failure path. Its reason
                            // is appended to the message sent to loadListener.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result, String reason) {
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败");
                                d.logLoadFail(adapter, message, adapter.D, adapter.unitId);
                                // Every final outcome cancels message 5 on the handler. The
                                // cancel is skipped if the handler has been cleared in the
                                // meantime.
                                if (adapter.handler != null) {
                                    adapter.handler.removeMessages(5);
                                }
                                // isLoadFailReported makes failure reporting one-shot. Whichever
                                // failure path runs first reports to loadListener, and later ones
                                // only log and cancel.
                                if (adapter.loadListener != null && !adapter.isLoadFailReported) {
                                    adapter.isLoadFailReported = true;
                                    com.mintegral.msdk.reward.c.a.a(adapter.context, "tpl temp preload failed: " + reason, adapter.requestId, adapter.unitId);
                                    adapter.loadListener.a("tpl temp preload failed: " + reason);
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败 onVideoLoadFail");
                                }
                            }

                            // A finished preload counts as success only if adapter.a(campaigns,
                            // isCampaignsDownloadSuccess, index) is true. Otherwise it is reported
                            // as a failure with its own message.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result) {
                                if (adapter.a(adapter.campaigns, isCampaignsDownloadSuccess, index)) {
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true");
                                    d.logLoadSuccess(adapter, adapter.requestId, adapter.D, adapter.E, adapter.unitId);
                                    if (adapter.handler != null) {
                                        adapter.handler.removeMessages(5);
                                    }
                                    // isLoadSuccessReported guards success the same way
                                    // isLoadFailReported guards failure. When requestId is empty the
                                    // c.a report is skipped, but loadListener.a() still fires.
                                    if (adapter.loadListener != null && !adapter.isLoadSuccessReported) {
                                        adapter.isLoadSuccessReported = true;
                                        if (!TextUtils.isEmpty(adapter.requestId)) {
                                            com.mintegral.msdk.reward.c.a.a(adapter.context, adapter.campaigns, adapter.requestId);
                                        }
                                        adapter.loadListener.a();
                                        g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true onVideoLoadSuccess");
                                        return;
                                    }
                                    return;
                                }
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady false");
                                d.logLoadFail(adapter, message, adapter.D, adapter.unitId);
                                if (adapter.handler != null) {
                                    adapter.handler.removeMessages(5);
                                }
                                // Same one-shot failure guard as above, shared with the download
                                // and preload failure paths.
                                if (adapter.loadListener != null && !adapter.isLoadFailReported) {
                                    adapter.isLoadFailReported = true;
                                    com.mintegral.msdk.reward.c.a.a(adapter.context, "tpl temp preload success but isReady false", adapter.requestId, adapter.unitId);
                                    adapter.loadListener.a("tpl temp preload success but isReady false");
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功 isReady false  onVideoLoadFail");
                                }
                            }
                        }, false);
                    }
                });
                return;
            }
            // Reached when campaigns are not ready, the handler is null, or the preload already
            // started. It only logs, and isTplDownloadSuccess stays true.
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功，Campaign 下载不成功，isCampaignsDownloadSuccess： " + this.adapter.isCampaignsDownloadSuccess + "  isCampaignTPLProLoad： " + this.adapter.isCampaignTplPreload);
        }

        @Override
        public final void a(String msg, String detail, String path, String extra) {
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载失败");
            // Cleared so that isTplDownloadSuccess reflects the latest download result.
            this.adapter.isTplDownloadSuccess = false;
            d.logLoadFail(this.adapter, msg, this.adapter.D, this.adapter.unitId);
            if (this.adapter.handler != null) {
                this.adapter.handler.removeMessages(5);
            }
            // Shares isLoadFailReported with the preload paths, so a download failure and a preload
            // failure together report to loadListener once.
            if (this.adapter.loadListener != null && !this.adapter.isLoadFailReported) {
                this.adapter.isLoadFailReported = true;
                com.mintegral.msdk.reward.c.a.a(this.adapter.context, "tpl temp resource download failed", this.adapter.requestId, this.adapter.unitId);
                this.adapter.loadListener.a("tpl temp resource download failed");
                g.a("RewardMVVideoAdapter", "大模板业务，大模板下载失败 onVideoLoadFail");
            }
        }
    }

    /**
     * Runs off the main thread. It always calls m.d() first, then hands the unit's ads to the adapter.
     */
    static final class CampaignUnitTask implements Runnable {
        final d adapter;
        final CampaignUnit unit;

        CampaignUnitTask(d adapter, CampaignUnit unit) {
            this.adapter = adapter;
            this.unit = unit;
        }

        @Override
        public final void run() {
            g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 开始");
            m.a(i.a(this.adapter.context)).d();
            // A null unit, a null list or an empty list skips the hand-off. d() has already run in
            // each of these cases.
            if (!(this.unit == null || this.unit.getAds() == null || this.unit.getAds().size() <= 0)) {
                d.loadCampaigns(this.adapter, this.unit.getAds());
            }
            g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 完成");
        }
    }
}
