// Stand-in for the ad-mediation SDK's remote config, which is not served: there is no server to
// fetch from, so the defaults stay.
package com.eyu.common.firebase;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EyuRemoteConfigHelper {
    static Map<String, Object> values = new HashMap<>();

    public static void initRemoteConfig(Context context, Map<String, Object> defaults) {
        values = new HashMap<>(defaults);
    }

    public static void fetchRemoteConfig() {
        Log.i("EyuRemoteConfigHelper", "no remote config server here, keeping " + values);
    }
}
