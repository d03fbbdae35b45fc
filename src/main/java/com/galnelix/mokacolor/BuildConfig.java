package com.galnelix.mokacolor;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
