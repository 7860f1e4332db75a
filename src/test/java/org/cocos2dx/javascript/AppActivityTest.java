/*
 * Builds AppActivity under Robolectric on a 400 by 800 dp screen and checks the ad setup it
 * starts, through the layout and through log lines. The logs helper idles the main looper first,
 * then counts the ShadowLog entries for a tag whose text contains the given piece.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.eyu.common.ad.EyuAdManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
public class AppActivityTest {
    private static final String INTER = "play_song_inter_ad";

    /**
     * Each test builds and sets up a fresh activity, so onCreate's ad setup has run before every
     * test.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    private static long logs(String tag, String text) {
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    private static long impressions(String placeId) {
        // An impression is matched by its kind text and placement id. INTER maps to the
        // interstitial kind and every other id to the reward kind.
        return logs("ADCtrl.java", "onImpression  type:" + (placeId.equals(INTER) ? "interstitialAd" : "rewardAd") + ",placeId:" + placeId);
    }

    @Test
    public void startSetsUpTheAdsFromTheRawConfigAndShowsTheBanner() {
        shadowOf(getMainLooper()).idle();
        assertTrue(EyuAdManager.getInstance().isInterstitialAdLoaded("reward_ad"));
        assertTrue(EyuAdManager.getInstance().isInterstitialAdLoaded(INTER));
        assertEquals(1, activity.mFrameLayout.getChildCount());
        assertEquals(1, logs("ADCtrl.java", "onAdLoaded"));
    }

    @Test
    public void bannerSitsCentredNearTheBottomWithTheUnitIdOfItsMode() {
        AdView banner = (AdView) activity.mFrameLayout.getChildAt(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        // 400dp and 800dp at density 3 are 1200 x 2400 px, the banner 320dp is 960 px.
        assertEquals((1200 - 960) / 2, params.leftMargin);
        // The top margin is the screen height minus a third of the banner's pixel width: 2400 -
        // 320 = 2080.
        assertEquals(2400 - 960 / 3, params.topMargin);
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", banner.getAdUnitId());

        // A second controller with isDebug set adds a second banner at child index 1, with the
        // debug unit id in place of the placeholder.
        ADCtrl debug = new ADCtrl();
        debug.isDebug = true;
        debug.activity = activity;
        debug.showADView();
        assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) activity.mFrameLayout.getChildAt(1)).getAdUnitId());
    }

    @Test
    public void onlyTheFirstInterstitialLoadIsShownAndItLoadsAgain() {
        // Setup already produced one interstitial impression. A further load must not show it
        // again, so the count stays 1.
        assertEquals(1, impressions(INTER));
        assertTrue(EyuAdManager.getInstance().isInterstitialAdLoaded(INTER));
        EyuAdManager.getInstance().loadInterstitialAd(INTER);
        assertEquals(1, impressions(INTER));
    }

    @Test
    public void closingTheRewardedVideoCallsBackTheGameAndLoadsItAgain() {
        assertEquals(0, logs("Cocos2dxJavascriptJavaBridge", "videoCb"));
        JsbDelegate.showVideoAd();
        assertEquals(1, impressions("reward_ad"));
        assertEquals(1, logs("Cocos2dxJavascriptJavaBridge", "window.AppDelegate.videoCb()"));
        assertTrue(EyuAdManager.getInstance().isInterstitialAdLoaded("reward_ad"));

        // With closedEarly set, the video still counts an impression, but the game callback is not
        // sent a second time.
        EyuAdManager.getInstance().closedEarly = true;
        JsbDelegate.showVideoAd();
        assertEquals(2, impressions("reward_ad"));
        assertEquals(1, logs("Cocos2dxJavascriptJavaBridge", "videoCb"));
        assertTrue(EyuAdManager.getInstance().isInterstitialAdLoaded("reward_ad"));
    }

    @Test
    public void insertAdShowsOnlyWhenLoaded() {
        assertEquals(1, impressions(INTER));
        JsbDelegate.showInsertAd();
        assertEquals(2, impressions(INTER));
        // The call right after a show must leave the count at 2.
        JsbDelegate.showInsertAd();
        assertEquals(2, impressions(INTER));
    }
}
