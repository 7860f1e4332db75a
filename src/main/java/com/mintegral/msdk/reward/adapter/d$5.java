package com.mintegral.msdk.reward.adapter;

import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.videocommon.a_2;
import com.mintegral.msdk.videocommon.download.j;

/**
 * Template download callback for one campaign. The first a() handles success and the second
 * handles failure. flag and index are only passed through to adapter.a once the preload finishes.
 */
final class d$5 implements c.k {
        final d adapter;
        final CampaignEx campaign;
        final boolean flag;
        final int index;

        d$5(d adapter, CampaignEx campaign, boolean iCampaignsDownloadSuccess, int index) {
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
                        c.o.a.a(d$5.this.adapter.C, d$5.this.adapter.v, d$5.this.adapter.w, templateSha1, templateUrl, d$5.this.campaign.getMof_template_url(), d$5.this.adapter.u, d$5.this.campaign, d$5.this.adapter.B, j.a().a(d$5.this.campaign.getMof_template_url()), templateUrl, d$5.this.adapter.p, new c.l() {
                            // This six-argument overload is the preload failure path. Its reason
                            // is appended to the message sent to o_2.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result, String reason) {
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败");
                                d.access$5600(d$5.this.adapter, message, d$5.this.adapter.D, d$5.this.adapter.w);
                                // Every final outcome cancels message 5 on C. The cancel is
                                // skipped if C has been cleared in the meantime.
                                if (d$5.this.adapter.C != null) {
                                    d$5.this.adapter.C.removeMessages(5);
                                }
                                // f_3 makes failure reporting one-shot. Whichever failure path
                                // runs first reports to o_2, and later ones only log and cancel.
                                if (d$5.this.adapter.o_2 != null && !d$5.this.adapter.f_3) {
                                    d$5.this.adapter.f_3 = true;
                                    com.mintegral.msdk.reward.c.a.a(d$5.this.adapter.g_3, "tpl temp preload failed: " + reason, d$5.this.adapter.h_3, d$5.this.adapter.w);
                                    d$5.this.adapter.o_2.a("tpl temp preload failed: " + reason);
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载失败 onVideoLoadFail");
                                }
                            }

                            // A finished preload counts as success only if adapter.a(B, flag,
                            // index) is true. Otherwise it is reported as a failure with its own
                            // message.
                            @Override
                            public final void a(String source, String message, String detail, String extra, a_2.a result) {
                                if (d$5.this.adapter.a(d$5.this.adapter.B, d$5.this.flag, d$5.this.index)) {
                                    g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true");
                                    d.access$5500(d$5.this.adapter, d$5.this.adapter.h_3, d$5.this.adapter.D, d$5.this.adapter.E, d$5.this.adapter.w);
                                    if (d$5.this.adapter.C != null) {
                                        d$5.this.adapter.C.removeMessages(5);
                                    }
                                    // e_3 guards success the same way f_3 guards failure. When h_3
                                    // is empty the c.a report is skipped, but o_2.a() still fires.
                                    if (d$5.this.adapter.o_2 != null && !d$5.this.adapter.e_3) {
                                        d$5.this.adapter.e_3 = true;
                                        if (!TextUtils.isEmpty(d$5.this.adapter.h_3)) {
                                            com.mintegral.msdk.reward.c.a.a(d$5.this.adapter.g_3, d$5.this.adapter.B, d$5.this.adapter.h_3);
                                        }
                                        d$5.this.adapter.o_2.a();
                                        g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady true onVideoLoadSuccess");
                                        return;
                                    }
                                    return;
                                }
                                g.a("RewardMVVideoAdapter", "大模板业务，大模板预加载成功，isReady false");
                                d.access$5600(d$5.this.adapter, message, d$5.this.adapter.D, d$5.this.adapter.w);
                                if (d$5.this.adapter.C != null) {
                                    d$5.this.adapter.C.removeMessages(5);
                                }
                                // Same one-shot failure guard as above, shared with the download
                                // and preload failure paths.
                                if (d$5.this.adapter.o_2 != null && !d$5.this.adapter.f_3) {
                                    d$5.this.adapter.f_3 = true;
                                    com.mintegral.msdk.reward.c.a.a(d$5.this.adapter.g_3, "tpl temp preload success but isReady false", d$5.this.adapter.h_3, d$5.this.adapter.w);
                                    d$5.this.adapter.o_2.a("tpl temp preload success but isReady false");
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
            d.access$5600(this.adapter, msg, this.adapter.D, this.adapter.w);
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
