/*
 * Wraps the frequence table behind one shared instance per helper. It checks whether an id exists,
 * inserts whole records, adds one to the show count and deletes expired rows. Every method is
 * synchronized on the instance, so calls through the same m run one at a time.
 */
package com.mintegral.msdk.base.b;

import android.content.ContentValues;
import android.database.Cursor;

import com.mintegral.msdk.base.entity.g;

/**
 * The frequency records of shown campaigns: c counts the shows, and a record lasts fcb seconds
 * from its time.
 */
public final class m {
    private static m instance;
    private final i helper;

    private m(i helper) {
        this.helper = helper;
    }

    public static synchronized m a(i helper) {
        if (instance == null || instance.helper != helper) {
            instance = new m(helper);
        }
        return instance;
    }

    /**
     * True when the query finds at least one row for the id, since moveToFirst fails on an empty
     * result.
     */
    public synchronized boolean a(String id) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id FROM frequence WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst();
        }
    }

    public synchronized void a(g record) {
        ContentValues values = new ContentValues();
        values.put("id", record.id);
        values.put("fca", record.fca);
        values.put("fcb", record.fcb);
        values.put("c", record.c);
        values.put("d", record.d);
        values.put("ts", record.time);
        helper.getWritableDatabase().insert("frequence", null, values);
    }

    public synchronized void b(String id) {
        helper.getWritableDatabase().execSQL("UPDATE frequence SET c = c + 1 WHERE id = ?", new Object[]{id});
    }

    public synchronized void d() {
        // Rows expire at ts in milliseconds plus fcb seconds. A row with ts 0 and fcb 1 expires at
        // 1000 ms, so it is deleted once the current time passes that.
        helper.getWritableDatabase().execSQL("DELETE FROM frequence WHERE ts + fcb * 1000 < ?", new Object[]{System.currentTimeMillis()});
    }
}
