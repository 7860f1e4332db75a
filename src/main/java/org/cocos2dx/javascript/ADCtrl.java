/*
 * Sets up the ad, attribution and remote-config SDKs for the Cocos2d-x activity, then shows ads
 * when asked. init must run first: it starts SdkHelper and AppsFlyer, seeds and fetches remote
 * config, builds the AdConfig from raw resources, registers the listener with EyuAdManager, sets
 * isInit and adds an AdMob banner. The listener shares two flags with the class. isInit lets the
 * interstitial show by itself once, after the first load that follows init. rewarded is set on
 * reward and consumed when reward_ad closes, which calls window.AppDelegate.videoCb() on the GL
 * thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.appsflyer.AppsFlyerConversionListener;
import com.eyu.common.SdkHelper;
import com.eyu.common.ad.EyuAdManager;
import com.eyu.common.ad.EyuAdsListener;
import com.eyu.common.ad.model.AdConfig;
import com.eyu.common.ad.model.TestParams;
import com.eyu.common.firebase.EyuRemoteConfigHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.xzd.qlqsy.aboard.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADCtrl {
    /**
     * Set only by init, which every show method and listener callback relies on, so they must not
     * be used before init.
     */
    AppActivity activity = null;

    /**
     * True from the end of init until the first onAdLoaded for play_song_inter_ad, which limits
     * the automatic interstitial to at most once per init.
     */
    boolean isInit = false;

    // Set when the rewarded video is watched to its end, so that only then does its close reward.
    boolean rewarded = false;

        /**
         * Picks which of the two ad unit ids showADView gives the banner.
         */
        boolean isDebug = false;

    /**
     * The order matters: initAD reads adConfig, so initAdConfig must come first, and isInit is set
     * only after the listener is registered.
     */
    void init(AppActivity activity) {
        Log.e("ADCtrl.java", "init 出正式包要修改isDebug" + isDebug);
        this.activity = activity;
        SdkHelper.init(activity);
        // All four conversion and attribution callbacks are empty, so the data they deliver is
        // ignored.
        SdkHelper.initAppFlyerSdk("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override

            public void onConversionDataSuccess(Map<String, Object> map) {

            }

            @Override
            public void onConversionDataFail(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        }, activity.getApplication(), "uninstallKey");
        // Default values handed to the remote-config helper before the fetch starts.
        Map<String, Object> remoteConfigDefault = new HashMap<>();
        //远程配置默认值
        remoteConfigDefault.put("key", "defaultValue");
        EyuRemoteConfigHelper.initRemoteConfig(activity, remoteConfigDefault);
        EyuRemoteConfigHelper.fetchRemoteConfig();
        initAdConfig();
        initAD();

        // An onAdLoaded that arrives before this line sees false and does not show the
        // interstitial automatically.
        isInit = true;
        showADView();

    }

    AdConfig adConfig;

    /**
     * Placement, key and group configs are read as strings from three raw resources. Per-network
     * client ids, app name, test params, native click-area control and event reporting are then
     * set on the same AdConfig.
     */
    private void initAdConfig() {
        adConfig = new AdConfig();
        adConfig.setAdPlaceConfigStr(
                SdkHelper.readRawString(activity, R.raw.ad_setting_ql));//广告位配置
        adConfig.setAdKeyConfigStr(SdkHelper
                .readRawString(activity, R.raw.ad_key_setting_ql));//广告位分组的广告key配置
        adConfig.setAdGroupConfigStr(
                SdkHelper.readRawString(activity, R.raw.cache_setting_ql));//广告渠道的分组配置


        adConfig.setAdmobClientId("YOUR_ADMOB_APP_ID");
        adConfig.setUnityClientId("YOUR_UNITY_GAME_ID");
        adConfig.setVungleClientId("YOUR_VUNGLE_APP_ID");
        adConfig.setTtClientId("YOUR_TT_APP_ID");

        adConfig.setAppName("情侣求生欲海外");


        TestParams.Builder builder = TestParams.builder(true);
        builder.addAdmobTestDevice("");//admob测试机器，默认不填
        adConfig.setTestParams(builder);
        adConfig.setFbNativeAdClickAreaControl(true);

        adConfig.setReportEvent(true);
    }

    /**
     * Registers the single listener. Only the load and close callbacks change state; the others
     * just log.
     */
    void initAD() {

        EyuAdManager.getInstance().config(activity, adConfig,
                new EyuAdsListener() {
                    @Override
                    public void onAdReward(String name, String placeId) {//广告奖励到账
                        Log.e("ADCtrl.java", "onAdReward "
                                + " type:" + name
                                + ",placeId:" + placeId);
                        // This is the only place that sets the flag; onAdClosed for reward_ad
                        // reads and clears it.
                        rewarded = true;
                    }

                    @Override
                    public void onAdLoaded(String name, String placeId) {//广告加载成功,可以调用展示接口
                        Log.e("ADCtrl.java", "onAdReward "
                                + " type:" + name
                                + ",placeId:" + placeId);

                        if (isInit && placeId.equals("play_song_inter_ad")) {
                            // The flag is cleared before the loaded check, so if
                            // isInterstitialAdLoaded reports false the automatic show is not
                            // retried on later loads.
                            isInit = false;
                            Log.e("ADCtrl.java", "播放插屏");
                            if (EyuAdManager.getInstance().isInterstitialAdLoaded("play_song_inter_ad")) {
                                EyuAdManager.getInstance().showInterstitialAd(activity, "play_song_inter_ad");
                                // Requests the next interstitial right after showing one, so
                                // showInsertAd has one to show later.
                                EyuAdManager.getInstance().loadInterstitialAd("play_song_inter_ad");
                            }
                        }


                    }

                    @Override
                    public void onAdShowed(String name, String placeId) {//广告展示成功
                        Log.e("ADCtrl.java", "onAdReward "
                                + " type:" + name
                                + ",placeId:" + placeId);
                    }

                    @Override
                    public void onAdClosed(String name, String placeId) {//广告关闭
                        Log.e("ADCtrl.java", "onAdClosed " +
                                " type:" + name +
                                ",placeId:" + placeId);
                                // Only closing reward_ad triggers the JS callback, and only when
                                // onAdReward came first, so a video closed early grants nothing.
                                if ("reward_ad".equals(placeId)) {
                                    Log.e("ADCtrl.java", "广告播放成功");
                                    // Reloads on every reward_ad close, before the reward check,
                                    // so an early close still refills the rewarded video.
                                    EyuAdManager.getInstance().loadRewardedVideoAd("reward_ad");
                                    if (!rewarded) return;
                                    // Reset before dispatch, so a later close with no new
                                    // onAdReward grants nothing.
                                    rewarded = false;
                                    // evalString runs script in the JS engine, so it is posted to
                                    // the GL thread instead of being called from this callback.
                                    activity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("window.AppDelegate.videoCb()");
                                        }
                                    });

                                }

                    }

                    @Override
                    public void onAdClicked(String name, String placeId) {//广告点击
                        Log.e("ADCtrl.java", "onAdClicked "
                                + " type:" + name
                                + ",placeId:" + placeId);
                    }

                    @Override
                    public void onDefaultNativeAdClicked() {//默认广告被点击
                        Log.e("ADCtrl.java", "onDefaultNativeAdClicked ");
                    }

                    @Override
                    public void onAdLoadFailed(String name, String placeId, int error) {
                        //广告加载失败
                        Log.e("ADCtrl.java", "onAdLoadFailed "
                                + " code:" + error
                                + ",placeId:" + name
                                + ",key:" + placeId);
                    }

                    @Override
                    public void onImpression(String name, String placeId) {
                        Log.e("ADCtrl.java", "onImpression "
                                + " type:" + name
                                + ",placeId:" + placeId);
                    }
                });
    }

    /**
     * Shows the rewarded video at placement reward_ad. The reward reaches JS only through
     * onAdClosed, after onAdReward has fired.
     */
    public void showRewardVideoAD() {
        Log.e("ADCtrl.java", "showRewardVideoAD");
        EyuAdManager.getInstance().showRewardedVideoAd(activity, "reward_ad");
    }

    /**
     * Unlike the automatic show in onAdLoaded, this calls showInterstitialAd directly, with no
     * isInterstitialAdLoaded check.
     */
    public void showInsertAd() {
        Log.e("ADCtrl.java", "showInsertAd");
        EyuAdManager.getInstance().showInterstitialAd(activity, "play_song_inter_ad");
    }

    /**
     * Creates a standard-size banner, positions it with margins in activity.mFrameLayout and loads
     * it. Each call adds one more AdView; init calls it once.
     */
    public void showADView() {
        Log.e("ADCtrl.java", "showADView");
        MobileAds.initialize(activity);
        AdView adView = new AdView(activity);

        adView.setAdSize(AdSize.BANNER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills point with the display size in pixels, which the margins below use.
        windowManager.getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;

        // Centers the banner horizontally. For example, a 1080 px screen and a 960 px banner width
        // give a leftMargin of (1080 - 960) / 2 = 60.
        layoutParams.leftMargin = (width - AdSize.BANNER.getWidthInPixels(activity)) / 2;
        // Division binds before subtraction, so with height 1920 and a banner width of 960 px the
        // topMargin is 1920 - 320 = 1600.
        layoutParams.topMargin = height - AdSize.BANNER.getWidthInPixels(activity) / 3;
        activity.mFrameLayout.addView(adView, layoutParams);
        // The unit id is set before loadAd, which needs it for the request.
        adView.setAdUnitId(isDebug ? "ca-app-pub-3940256099942544/6300978111" : "YOUR_ADMOB_BANNER_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only load success and failure are logged; the other callbacks are empty.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(int adError) {
                super.onAdFailedToLoad(adError);
                // Code to be executed when an ad request fails.
                Log.e("ADCtrl.java", "onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("ADCtrl.java", "onAdLoaded");
            }
        });
    }


}
