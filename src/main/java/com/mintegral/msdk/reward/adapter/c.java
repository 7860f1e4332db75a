/*
 * Fetches a template url into the app cache, hashing the bytes as it writes them, then records the
 * local path in j and reports through k. The preload reads that file as UTF-8 text into a_2.a and
 * reports through l. Both methods run on the calling thread. Each call reports once: on failure it
 * calls the failure overload and returns early, otherwise it calls the success overload.
 */
package com.mintegral.msdk.reward.adapter;

import android.content.Context;
import android.os.Handler;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.videocommon.a_2;
import com.mintegral.msdk.videocommon.download.j;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

public final class c {
    /**
     * Template download callback: the first a() for success, the second for failure.
     */
    public interface k {
        void a(String url, String sha1, String path);

        void a(String msg, String detail, String path, String extra);
    }

    /**
     * Template preload callback: the five-argument a() for success, the six-argument one for
     * failure with its reason.
     */
    public interface l {
        void a(String source, String message, String detail, String extra, a_2.a result);

        void a(String source, String message, String detail, String extra, a_2.a result, String reason);
    }

    /**
     * Downloads templates into the cache folder and preloads them.
     */
    public static final class o {
        public static final o a = new o();

        public void a(Context context, String url, k callback) {
            // The file name comes from the url's hash code, so equal urls overwrite the same file.
            // String.valueOf lets a null url be hashed, after which new URL throws and the failure
            // callback runs.
            File file = new File(context.getCacheDir(), "tpl_" + Integer.toHexString(String.valueOf(url).hashCode()));
            String sha1;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
                // The %040x format pads to 40 hex digits, the full 160-bit SHA-1, so a digest that
                // starts with zero bytes keeps its leading zeros.
                sha1 = String.format("%040x", new BigInteger(1, digest.digest()));
            } catch (Exception e) {
                callback.a("template download failed", String.valueOf(e), file.getPath(), url);
                return;
            }
            // The path is registered only after both streams have closed without error, so j never
            // maps the url to a file whose download failed.
            j.a().a(url, file.getPath());
            callback.a(url, sha1, file.getPath());
        }

        public void a(Handler handler, String v, String unitId, String sha1, String url, String templateUrl, String u,
                      CampaignEx campaign, List<CampaignEx> campaigns, String path, String sourceUrl, String p,
                      l callback, boolean flag) {
            a_2.a result;
            try {
                // A null path makes new File throw, and a missing file makes the read throw. Both
                // cases end in the six-argument failure callback.
                result = new a_2.a(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                callback.a(unitId, "template preload failed", templateUrl, path, null, String.valueOf(e));
                return;
            }
            callback.a(unitId, "template preloaded", templateUrl, path, result);
        }
    }
}
