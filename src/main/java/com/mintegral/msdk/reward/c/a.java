package com.mintegral.msdk.reward.c;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;

import java.util.List;

/**
 * Load reports. There is no report server here, so they are log lines.
 */
public final class a {
    public static void a(Context context, String reason, String requestId, String unitId) {
        g.a("RewardReport", "load failed, unit " + unitId + ", request " + requestId + ": " + reason);
    }

    public static void a(Context context, List<CampaignEx> campaigns, String requestId) {
        g.a("RewardReport", campaigns.size() + " campaigns loaded, request " + requestId);
    }
}
