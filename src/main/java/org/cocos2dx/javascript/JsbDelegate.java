/*
 * Static bridge for JavaScript: setADCtrl stores the ADCtrl, and showInsertAd and showVideoAd
 * forward to it, so setADCtrl must be called first.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class JsbDelegate {
    private static ADCtrl adCtrl;

    public static void setADCtrl(ADCtrl adCtrl) {
        JsbDelegate.adCtrl = adCtrl;
    }

    public static void showInsertAd() {
        Log.e("JsbDelegate.java", "showInsertAd");
        adCtrl.showInsertAd();
    }

    public static void showVideoAd() {
        Log.e("JsbDelegate.java", "showVideoAd");
        adCtrl.showRewardVideoAD();
    }
}
