package com.evtadex.qurane_majeed_urdu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
