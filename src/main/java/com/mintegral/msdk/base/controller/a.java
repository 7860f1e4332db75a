package com.mintegral.msdk.base.controller;

import android.content.Context;

/**
 * Holds the application Context that the SDK was started with through a(Context).
 */
public final class a {
    private static final a instance = new a();
    private Context context;

    public static a d() {
        return instance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context h() {
        return context;
    }
}
