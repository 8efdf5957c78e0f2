package com.zalvoria.farmer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
