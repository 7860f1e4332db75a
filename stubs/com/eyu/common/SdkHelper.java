// Stand-in for the ad-mediation SDK's helper, which is not served. readRawString does the real
// work; AppsFlyer itself can't start here, so its listener is only kept.
package com.eyu.common;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class SdkHelper {
    static AppsFlyerConversionListener conversionListener;

    public static void init(Context context) {
    }

    public static void initAppFlyerSdk(String devKey, AppsFlyerConversionListener listener,
                                       Application application, String uninstallKey) {
        conversionListener = listener;
    }

    public static String readRawString(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
