package com.Norvilio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
