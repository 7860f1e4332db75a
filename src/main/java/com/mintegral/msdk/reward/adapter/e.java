package com.mintegral.msdk.reward.adapter;

/**
 * The reward video load listener: a() when the unit is ready, a(String) with the reason it failed.
 */
public interface e {
    void a();

    void a(String reason);
}
