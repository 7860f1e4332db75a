/*
 * Checks frequency records in the shared database. The show task creates a record and then counts
 * later shows, and d() deletes rows by their time window. awaitShownCount polls the table because
 * the task runs on its own thread.
 */
package com.mintegral.msdk.video.bt.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example of showing a campaign through OperateViews, once the SDK is started with a Context.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int[] awaitShownCount(String id, int count) throws InterruptedException {
        for (int n = 0; n < 300; n++) {
            try (Cursor cursor = i.a(context).getReadableDatabase().rawQuery(
                    "SELECT fca, fcb, c, ts FROM frequence WHERE id = ?", new String[]{id})) {
                if (cursor.moveToFirst() && cursor.getInt(2) == count) {
                    // Returns fca, fcb and the row's age in milliseconds, computed as now minus
                    // ts.
                    return new int[]{cursor.getInt(0), cursor.getInt(1), (int) (System.currentTimeMillis() - cursor.getLong(3))};
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("shown count of " + id + " never became " + count);
    }

    @Test
    public void aShownCampaignGetsItsRecordAndCountsEachShow() throws Exception {
        // The show task takes its Context from controller.a, so that Context has to be set before
        // a(campaign) runs.
        com.mintegral.msdk.base.controller.a.d().a(context);
        CampaignEx campaign = new CampaignEx();
        campaign.setId("c1");
        campaign.setFca(3);
        campaign.setFcb(60);
        campaign.setCampaignUnitId("unit1");
        a operateViews = new a();

        operateViews.a(campaign);
        int[] record = awaitShownCount("c1", 1);
        assertEquals(3, record[0]);
        assertEquals(60, record[1]);
        // The age must be non-negative and under 10 seconds, which shows ts was set at insert
        // time.
        assertTrue(record[2] >= 0 && record[2] < 10_000);
        operateViews.a(campaign);
        // A second show finds the existing id, so c only goes from 1 to 2.
        awaitShownCount("c1", 2);
    }

    @Test
    public void cleaningDropsOnlyRecordsWhoseWindowHasPassed() {
        m table = m.a(i.a(context));
        long now = System.currentTimeMillis();
        for (String id : new String[]{"passed", "open"}) {
            g record = new g();
            record.a(id);
            record.b(60);
            // With fcb 60, a row expires at ts plus 60,000 ms. The row stamped 61 s ago is 1 s
            // past expiry, and the one stamped 59 s ago is still 1 s inside.
            record.a(id.equals("passed") ? now - 61_000 : now - 59_000);
            table.a(record);
        }
        table.d();
        assertFalse(table.a("passed"));
        assertTrue(table.a("open"));
    }
}
