package com.mob.slidingpuzzle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
