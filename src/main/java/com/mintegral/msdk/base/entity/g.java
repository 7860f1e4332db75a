package com.mintegral.msdk.base.entity;

/**
 * A campaign's frequency record, as m stores it: c is the shown count and d a counter.
 */
public final class g {
    public String id;
    public int fca;
    public int fcb;
    public int c;
    public int d;
    public long time;

    public void a(String id) {
        this.id = id;
    }

    public void a(int fca) {
        this.fca = fca;
    }

    public void b(int fcb) {
        this.fcb = fcb;
    }

    public void c(int c) {
        this.c = c;
    }

    public void d(int d) {
        this.d = d;
    }

    public void a(long time) {
        this.time = time;
    }
}
