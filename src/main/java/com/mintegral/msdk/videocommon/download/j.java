/*
 * Process-wide map from url to local file path, filled by the template download and read by d. A
 * url that has not been downloaded gives null.
 */
package com.mintegral.msdk.videocommon.download;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The local paths of downloaded urls.
 */
public final class j {
    private static final j instance = new j();
    private final Map<String, String> paths = Collections.synchronizedMap(new HashMap<>());

    public static j a() {
        return instance;
    }

    public String a(String url) {
        return paths.get(url);
    }

    public void a(String url, String path) {
        paths.put(url, path);
    }
}
