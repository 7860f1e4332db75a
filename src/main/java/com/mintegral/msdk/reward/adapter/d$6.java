package com.mintegral.msdk.reward.adapter;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.g;

/**
 * Runs off the main thread. It always calls m.d() first, then hands the unit's ads to the adapter.
 */
final class d$6 implements Runnable {
        final d adapter;
        final CampaignUnit unit;

        d$6(d adapter, CampaignUnit unit) {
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
                d.access$6100(this.adapter, this.unit.getAds());
            }
            g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 完成");
        }
    }
