// Stand-in for the ad-mediation SDK's manager, which is not served and has no ad networks here.
// It loads every placement of the config (answering later, as a network load would) and shows a
// loaded one as an ad that is seen and closed at once.
package com.eyu.common.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.eyu.common.ad.model.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EyuAdManager {
    private static final EyuAdManager INSTANCE = new EyuAdManager();

    private final Map<String, String> types = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();
    private EyuAdsListener listener;
    // A user who closes a rewarded video before its end earns no reward; a test may set this.
    public boolean closedEarly;

    public static EyuAdManager getInstance() {
        return INSTANCE;
    }

    public void config(Activity activity, AdConfig config, EyuAdsListener listener) {
        this.listener = listener;
        types.clear();
        loaded.clear();
        closedEarly = false;
        try {
            JSONArray places = new JSONArray(config.getAdPlaceConfigStr());
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                types.put(place.getString("id"), place.getString("type"));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad placement config", e);
        }
        for (String placeId : types.keySet()) {
            load(placeId);
        }
    }

    public void loadInterstitialAd(String placeId) {
        load(placeId);
    }

    public void loadRewardedVideoAd(String placeId) {
        load(placeId);
    }

    public boolean isInterstitialAdLoaded(String placeId) {
        return loaded.contains(placeId);
    }

    public void showInterstitialAd(Activity activity, String placeId) {
        show(placeId);
    }

    public void showRewardedVideoAd(Activity activity, String placeId) {
        show(placeId);
    }

    private void load(String placeId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(placeId);
            listener.onAdLoaded(types.get(placeId), placeId);
        });
    }

    private void show(String placeId) {
        if (!loaded.remove(placeId)) {
            Log.w("EyuAdManager", "not loaded, nothing shown: " + placeId);
            return;
        }
        String type = types.get(placeId);
        listener.onAdShowed(type, placeId);
        listener.onImpression(type, placeId);
        if ("rewardAd".equals(type) && !closedEarly) {
            listener.onAdReward(type, placeId);
        }
        listener.onAdClosed(type, placeId);
    }
}
