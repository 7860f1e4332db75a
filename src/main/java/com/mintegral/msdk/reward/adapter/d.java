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
 * and o_2 hears whether the unit is ready.
 */
public class d {
    boolean b_3;
    boolean c_3;
    boolean d_3;
    boolean e_3;
    boolean f_3;
    Handler C = new Handler(Looper.getMainLooper());
    Context g_3;
    String w;
    String h_3;
    List<CampaignEx> B;
    e o_2;
    String v;
    String u;
    String p;
    String D;
    String E;

    public d(Context context, String unitId, e listener) {
        g_3 = context;
        w = unitId;
        o_2 = listener;
    }

    public void a(CampaignUnit unit, String requestId) {
        h_3 = requestId;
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
        adapter.B = campaigns;
        adapter.b_3 = true;
        CampaignEx campaign = campaigns.get(0);
        c.o.a.a(adapter.g_3, campaign.getMof_template_url(), new TemplateDownloadListener(adapter, campaign, true, 0));
    }

    /**
     * Template download callback for one campaign. The first a() handles success and the second
     * handles failure. flag and index are only passed through to adapter.a once the preload finishes.
     */
    static final class TemplateDownloadListener implements c.k {
        final d adapter;
        final CampaignEx campaign;
        final boolean flag;
        final int index;

        TemplateDownloadListener(d adapter, CampaignEx campaign, boolean iCampaignsDownloadSuccess, int index) {
            this.adapter = adapter;
            this.campaign = campaign;
            this.flag = iCampaignsDownloadSuccess;
            this.index = index;
        }

        @Override
        public final void a(final String templateUrl, final String templateSha1, final String templateZipFilePath) {
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功");
            // Set before the check below, so c_3 is true whether or not the preload starts from
            // here.
            this.adapter.c_3 = true;
            // The preload starts only when b_3 is set, d_3 is still false and handler C exists.
            // Otherwise control falls through to the log at the end.
            if (!(!this.adapter.b_3 || this.adapter.d_3 || this.adapter.C == null)) {
                g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功，Campaign 下载成功，开始预加载大模板");
                g.a("test_pre_load_tpl", "大模板下载成功，Campaign 下载成功，开始预加载大模板");
                // d_3 is set before posting, so a repeated success callback cannot schedule a
                // second preload.
                this.adapter.d_3 = true;
                // The preload runs on C's thread, not on the thread that delivered the download
                // result.
                this.adapter.C.post(new Runnable() {
                    @Override
                    public final void run() {
                        c.o.a.a(adapter.C, adapter.v, adapter.w, templateSha1, templateUrl, campaign.getMof_template_url(), adapter.u, campaign, adapter.B, j.a().a(campaign.getMof_template_url()), templateUrl, adapter.p, new c.l() {
                            // This six-argument overload is the preload failure path. Its reason
                            // is appended to the message sent to o_2.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result, String reason) {
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败");
                                d.logLoadFail(adapter, message, adapter.D, adapter.w);
                                // Every final outcome cancels message 5 on C. The cancel is
                                // skipped if C has been cleared in the meantime.
                                if (adapter.C != null) {
                                    adapter.C.removeMessages(5);
                                }
                                // f_3 makes failure reporting one-shot. Whichever failure path
                                // runs first reports to o_2, and later ones only log and cancel.
                                if (adapter.o_2 != null && !adapter.f_3) {
                                    adapter.f_3 = true;
                                    com.mintegral.msdk.reward.c.a.a(adapter.g_3, "tpl temp preload failed: " + reason, adapter.h_3, adapter.w);
                                    adapter.o_2.a("tpl temp preload failed: " + reason);
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败 onVideoLoadFail");
                                }
                            }

                            // A finished preload counts as success only if adapter.a(B, flag,
                            // index) is true. Otherwise it is reported as a failure with its own
                            // message.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result) {
                                if (adapter.a(adapter.B, flag, index)) {
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true");
                                    d.logLoadSuccess(adapter, adapter.h_3, adapter.D, adapter.E, adapter.w);
                                    if (adapter.C != null) {
                                        adapter.C.removeMessages(5);
                                    }
                                    // e_3 guards success the same way f_3 guards failure. When h_3
                                    // is empty the c.a report is skipped, but o_2.a() still fires.
                                    if (adapter.o_2 != null && !adapter.e_3) {
                                        adapter.e_3 = true;
                                        if (!TextUtils.isEmpty(adapter.h_3)) {
                                            com.mintegral.msdk.reward.c.a.a(adapter.g_3, adapter.B, adapter.h_3);
                                        }
                                        adapter.o_2.a();
                                        g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true onVideoLoadSuccess");
                                        return;
                                    }
                                    return;
                                }
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady false");
                                d.logLoadFail(adapter, message, adapter.D, adapter.w);
                                if (adapter.C != null) {
                                    adapter.C.removeMessages(5);
                                }
                                // Same one-shot failure guard as above, shared with the download
                                // and preload failure paths.
                                if (adapter.o_2 != null && !adapter.f_3) {
                                    adapter.f_3 = true;
                                    com.mintegral.msdk.reward.c.a.a(adapter.g_3, "tpl temp preload success but isReady false", adapter.h_3, adapter.w);
                                    adapter.o_2.a("tpl temp preload success but isReady false");
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功 isReady false  onVideoLoadFail");
                                }
                            }
                        }, false);
                    }
                });
                return;
            }
            // Reached when campaigns are not ready, C is null, or the preload already started. It
            // only logs, and c_3 stays true.
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载成功，Campaign 下载不成功，isCampaignsDownloadSuccess： " + this.adapter.b_3 + "  isCampaignTPLProLoad： " + this.adapter.d_3);
        }

        @Override
        public final void a(String msg, String detail, String path, String extra) {
            g.a("RewardMVVideoAdapter", "大模板业务，大模板下载失败");
            // Cleared so that c_3 reflects the latest download result.
            this.adapter.c_3 = false;
            d.logLoadFail(this.adapter, msg, this.adapter.D, this.adapter.w);
            if (this.adapter.C != null) {
                this.adapter.C.removeMessages(5);
            }
            // Shares f_3 with the preload paths, so a download failure and a preload failure
            // together report to o_2 once.
            if (this.adapter.o_2 != null && !this.adapter.f_3) {
                this.adapter.f_3 = true;
                com.mintegral.msdk.reward.c.a.a(this.adapter.g_3, "tpl temp resource download failed", this.adapter.h_3, this.adapter.w);
                this.adapter.o_2.a("tpl temp resource download failed");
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
            m.a(i.a(this.adapter.g_3)).d();
            // A null unit, a null list or an empty list skips the hand-off. d() has already run in
            // each of these cases.
            if (!(this.unit == null || this.unit.getAds() == null || this.unit.getAds().size() <= 0)) {
                d.loadCampaigns(this.adapter, this.unit.getAds());
            }
            g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 完成");
        }
    }
}
