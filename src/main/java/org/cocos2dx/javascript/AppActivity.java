package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the program's start: hands the ad control to JsbDelegate and sets it up.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADCtrl adCtrl = new ADCtrl();
        JsbDelegate.setADCtrl(adCtrl);
        adCtrl.init(this);
    }
}
