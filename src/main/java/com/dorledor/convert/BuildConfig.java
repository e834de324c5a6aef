package com.dorledor.convert;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
