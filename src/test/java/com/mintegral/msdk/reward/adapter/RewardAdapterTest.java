/*
 * Drives d end to end under Robolectric. A unit with one campaign, whose template url is a local
 * file url, passes through the download thread, the preload posted to the main looper and the
 * listener. The listener's results list is filled from other threads, so it is synchronized.
 */
package com.mintegral.msdk.reward.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.g;
import com.mintegral.msdk.videocommon.download.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The example of loading a unit through the reward video adapter d.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh adapter and list. The
     * listener records "ready" or the failure reason.
     */
    private final d adapter = new d(context, "unit1", new e() {
        @Override
        public void a() {
            results.add("ready");
        }

        @Override
        public void a(String reason) {
            results.add(reason);
        }
    });

    private static CampaignUnit unit(String templateUrl) {
        CampaignEx campaign = new CampaignEx();
        campaign.setId("c1");
        campaign.setMof_template_url(templateUrl);
        CampaignUnit unit = new CampaignUnit();
        unit.setAds(List.of(campaign));
        return unit;
    }

    private List<String> load(CampaignUnit unit) throws InterruptedException {
        adapter.a(unit, "request1");
        // Polls up to 300 rounds of 10 ms, about 3 seconds, for the first result. Each idle runs
        // the preload Runnable that the download listener posted to the main handler.
        for (int n = 0; n < 300 && results.isEmpty(); n++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // The extra wait and idle give any second report time to arrive, so the equality checks
        // below would catch a duplicate.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        return results;
    }

    @Test
    public void loadDownloadsAndPreloadsTheTemplateThenReportsReadyOnce() throws Exception {
        File template = new File(context.getFilesDir(), "template.html");
        Files.writeString(template.toPath(), "<html>template</html>");
        String url = template.toURI().toString();
        CampaignUnit unit = unit(url);

        assertEquals(List.of("ready"), load(unit));
        assertEquals(unit.getAds(), adapter.campaigns);
        assertEquals("<html>template</html>", Files.readString(new File(j.a().a(url)).toPath()));
        // Index 0 passes because j now holds a path for the template url. Index 1 is out of range
        // for a single campaign, and a false flag fails whatever the index.
        assertTrue(adapter.a(adapter.campaigns, true, 0));
        assertFalse(adapter.a(adapter.campaigns, true, 1));
        assertFalse(adapter.a(adapter.campaigns, false, 0));
    }

    @Test
    public void aTemplateThatCannotBeFetchedFailsTheLoadOnce() throws Exception {
        // A file url to a file that was never written makes openStream throw, so the download
        // failure message arrives once.
        String url = new File(context.getFilesDir(), "missing.html").toURI().toString();
        assertEquals(List.of("tpl temp resource download failed"), load(unit(url)));
        assertFalse(adapter.isTplDownloadSuccess);
    }

    @Test
    public void aUnitWithoutAdsStillCleansTheTableAndHandsNothingOn() {
        m table = m.a(i.a(context));
        CampaignUnit empty = new CampaignUnit();
        empty.setAds(List.of());
        for (CampaignUnit unit : new CampaignUnit[]{null, new CampaignUnit(), empty}) {
            g expired = new g();
            expired.a("expired");
            expired.b(1);
            // Time 0 with fcb 1 puts the expiry at 1000 ms after the epoch, long past, so each d()
            // run deletes the record.
            expired.a(0L);
            table.a(expired);
            new d.CampaignUnitTask(adapter, unit).run();
            assertFalse(table.a("expired"));
        }
        assertFalse(adapter.isCampaignsDownloadSuccess);
        assertNull(adapter.campaigns);
    }
}
