/*
 * Opens the SQLite database holding the frequence table and keeps one shared helper for the
 * current application Context. Class m reads and writes that table through the helper.
 */
package com.mintegral.msdk.base.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database, one for the application Context it is asked with.
 */
public final class i extends SQLiteOpenHelper {
    private static i instance;
    private final Context context;

    private i(Context context) {
        super(context, "mintegral.db", null, 1);
        this.context = context;
    }

    public static synchronized i a(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application Context replaces the shared helper. A call with the
        // same Context returns the existing one.
        if (instance == null || instance.context != app) {
            instance = new i(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE frequence (id TEXT PRIMARY KEY, fca INTEGER, fcb INTEGER, c INTEGER, d INTEGER, ts INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
