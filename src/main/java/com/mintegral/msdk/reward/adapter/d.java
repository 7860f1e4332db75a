package com.mintegral.msdk.reward.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.g;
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
        new Thread(new d$6(this, unit)).start();
    }

    final boolean a(List<CampaignEx> campaigns, boolean downloaded, int index) {
        return downloaded && campaigns != null && index >= 0 && index < campaigns.size()
                && j.a().a(campaigns.get(index).getMof_template_url()) != null;
    }

    static void access$5500(d adapter, String requestId, String D, String E, String unitId) {
        g.a("RewardMVVideoAdapter", "load success, unit " + unitId + ", request " + requestId + " " + D + " " + E);
    }

    static void access$5600(d adapter, String message, String D, String unitId) {
        g.a("RewardMVVideoAdapter", "load failed, unit " + unitId + ": " + message + " " + D);
    }

    static void access$6100(d adapter, List<CampaignEx> campaigns) {
        adapter.B = campaigns;
        adapter.b_3 = true;
        CampaignEx campaign = campaigns.get(0);
        c.o.a.a(adapter.g_3, campaign.getMof_template_url(), new d$5(adapter, campaign, true, 0));
    }
}
