package com.belvanex.aciertalasmedicina;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
